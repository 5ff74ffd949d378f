/*
 * Reads and writes the JSON object behind AceResponseDto, whose one required key is "catalogs".
 * fromJson walks the object's keys, passes the catalogs array to a list adapter obtained from the
 * Moshi instance and skips any other key. toJson writes that single key back through the same
 * adapter.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for serializing {AceResponseDto}
 */
class AceResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AceResponseDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("catalogs")

    private val catalogsAdapter: JsonAdapter<List<AceCatalogDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AceCatalogDto::class.java),
            emptySet(), "catalogs")

    override fun fromJson(reader: JsonReader): AceResponseDto {
        var catalogs: List<AceCatalogDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for "catalogs", or -1 for any
            // unlisted key; the name and value of such a key are then skipped, so unknown fields
            // don't fail the parse.
            when (reader.selectName(options)) {
                0 -> catalogs = catalogsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("catalogs", "catalogs", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for catalogs fails inside the loop, while a missing key fails only here,
        // after the whole object has been consumed.
        return AceResponseDto(
            catalogs = catalogs ?: throw Util.missingProperty("catalogs", "catalogs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AceResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalogs")
        catalogsAdapter.toJson(writer, value.catalogs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AceResponseDto)"
}
