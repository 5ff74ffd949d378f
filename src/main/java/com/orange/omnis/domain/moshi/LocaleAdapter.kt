/*
 * Stores a Locale as its toString form and rebuilds it from the first two underscore-separated
 * parts, so "fr" gets an empty country.
 */
package com.orange.omnis.domain.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class LocaleAdapter {

    @FromJson
    fun fromJson(json: String): Locale {
        val locale = json.split("_")
        val lang = locale[0]
        val country = if (locale.size > 1) locale[1] else ""
        return Locale(lang, country)
    }

    @ToJson
    fun toJson(locale: Locale) = locale.toString()

}
