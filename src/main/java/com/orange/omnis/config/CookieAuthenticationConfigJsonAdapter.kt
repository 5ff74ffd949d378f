/*
 * Moshi adapter that reads and writes CookieAuthenticationConfig as an object with priority and
 * cookie keys. Reading records whether each key appeared. An absent priority falls back to the
 * constructor default, and an absent cookie leaves the property null. Writing always emits both
 * keys.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookieAuthenticationConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<CookieAuthenticationConfig>() {
    /**
     * selectName returns 0 for priority, 1 for cookie, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "priority",
        "cookie")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priority")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cookie")

    override fun toString(): String = "GeneratedJsonAdapter(" + "CookieAuthenticationConfig" + ")"

    override fun fromJson(reader: JsonReader): CookieAuthenticationConfig {
        var priority: Int? = null
        var cookie: String? = null
        var cookie_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for priority is rejected through Util.unexpectedNull
                // instead of falling back to the default.
                0 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                    "priority", reader)
                1 -> {
                    cookie = stringAdapter.fromJson(reader)
                    cookie_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"cookie":"c"} yields priority 4 from the default and cookie "c", while
        // {"priority":2} yields priority 2 with the cookie still null.
        return priority?.let {
            CookieAuthenticationConfig(it).apply { if(cookie_set)this.cookie = cookie }
        } ?: CookieAuthenticationConfig().apply { if(cookie_set)this.cookie = cookie }
    }

    override fun toJson(writer: JsonWriter, value: CookieAuthenticationConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("cookie")
        stringAdapter.toJson(writer, value.cookie)
        writer.endObject()
    }
}
