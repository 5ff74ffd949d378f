/*
 * Converts AceCategoryDto to and from JSON with Moshi. fromJson reads each key once, hands its
 * value to that field's sub-adapter, and builds the DTO only after endObject, so missing required
 * keys are reported last. toJson writes all five keys in a fixed order.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class AceCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AceCategoryDto>() {
    /**
     * Name order here fixes the indices selectName returns: id is 0, type 1, title 2, items 3,
     * pictures 4; reordering this list without the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "items", "pictures")
    /**
     * Also reads and writes title, since both fields are Strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    private val itemsAdapter: JsonAdapter<List<AceCatalogItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AceCatalogItemDto::class.java), emptySet(), "items")
    private val picturesAdapter: JsonAdapter<List<AcePictureDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AcePictureDto::class.java), emptySet(), "pictures")

    override fun fromJson(reader: JsonReader): AceCategoryDto {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var items: List<AceCatalogItemDto>? = null
        var pictures: List<AcePictureDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws at once via Util.unexpectedNull instead of leaving
                    // the variable null; a repeated key overwrites the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                }
                2 -> {
                    title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    items = itemsAdapter.fromJson(reader)
                }
                4 -> {
                    pictures = picturesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys such as "extra": 1 are skipped along with their whole value, so
                    // extra server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","title":"b"} yields type, items and pictures all null; omitting title
        // throws Util.missingProperty here.
        return AceCategoryDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                items = items,
                pictures = pictures
        )
    }

    override fun toJson(writer: JsonWriter, value_: AceCategoryDto?) {
        // A null value_ throws NullPointerException before anything is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_!!.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_!!.type)
        writer.name("title")
        idAdapter.toJson(writer, value_!!.title)
        writer.name("items")
        itemsAdapter.toJson(writer, value_!!.items)
        writer.name("pictures")
        picturesAdapter.toJson(writer, value_!!.pictures)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AceCategoryDto)"
    }
}
