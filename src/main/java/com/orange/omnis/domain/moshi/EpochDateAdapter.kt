/*
 * Maps a Date to and from a JSON string of its epoch milliseconds.
 */
package com.orange.omnis.domain.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class EpochDateAdapter {

    @FromJson
    fun fromJson(date: String) = Date(date.toLong())

    @ToJson
    fun toJson(date: Date) = date.time.toString()

}
