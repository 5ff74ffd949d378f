/*
 * Converts the JSON object for one web link in an Ace catalog to and from AceWebLinkDto. fromJson
 * reads keys in any order into local variables and, once the object ends, requires id and title to
 * have been present and non-null before it builds the object. descriptionS, link and pictures may
 * be absent or null and stay null. toJson writes the five keys in a fixed order, passing any null
 * optional values to the nullable adapters.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for serializing {AceWebLinkDto}
 */
class AceWebLinkDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AceWebLinkDto>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "title", "descriptionS", "link", "pictures")

    /**
     * Shared by id and title, which must both be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Built from the same String type as stringAdapter; the difference lies in fromJson, which
     * keeps a null result here instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "descriptionS")

    private val picturesAdapter: JsonAdapter<List<AcePictureDto>?> =
        moshi.adapter<List<AcePictureDto>?>(Types.newParameterizedType(List::class.java, AcePictureDto::class.java),
            emptySet(), "pictures")

    override fun fromJson(reader: JsonReader): AceWebLinkDto {
        var id: String? = null
        var title: String? = null
        var descriptionS: String? = null
        var link: String? = null
        var pictures: List<AcePictureDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 id, 1 title, 2 descriptionS, 3 link, 4
            // pictures, and -1 for any key not listed.
            when (reader.selectName(options)) {
                // A JSON null for id is rejected at once, and the exception names the key and the
                // reader's position.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                2 -> descriptionS = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> pictures = picturesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Help","link":null} reaches this point with id still null, so
        // missingProperty throws even though title was read.
        return AceWebLinkDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            descriptionS = descriptionS,
            link = link,
            pictures = pictures
        )
    }

    override fun toJson(writer: JsonWriter, value: AceWebLinkDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("descriptionS")
        nullableStringAdapter.toJson(writer, value.descriptionS)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("pictures")
        picturesAdapter.toJson(writer, value.pictures)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AceWebLinkDto)"
}
