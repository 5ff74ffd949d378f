/*
 * Converts Url values to and from JSON objects with path and type fields, using Moshi's String
 * adapter and a UrlType adapter. Both fields are required when reading. An explicit null raises an
 * error during the loop, and an absent field raises one once the object has been fully consumed.
 */
package com.orange.omnis.library.invoices.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Url>() {
    /**
     * Index 0 is path and index 1 is type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "path")

    private val typeAdapter: JsonAdapter<Url.UrlType> = moshi.adapter(Url.UrlType::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): Url {
        reader.beginObject()
        var path: String? = null
        var type: Url.UrlType? = null
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    path = this.stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw unexpectedNull("path", "path", reader)
                    }
                }
                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unrecognized names and their values are skipped, so extra fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject. The elvis throws fire only when a name
        // never appeared, because a present null already threw inside the loop.
        return Url(
                path = path ?: throw missingProperty("path", "path", reader),
                type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Always writes both fields, path first and then type, and never omits either.
            writer.beginObject()
            writer.name("path")
            this.stringAdapter.toJson(writer, value_.path)

            writer.name("type")
            this.typeAdapter.toJson(writer, value_.type)

            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity is only a sizing hint for the builder.
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Url").append(')')
        return sb.toString()
    }
}
