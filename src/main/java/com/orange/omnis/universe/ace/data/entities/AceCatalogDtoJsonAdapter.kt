/*
 * Converts AceCatalogDto to and from JSON with Moshi. fromJson reads name through a String adapter
 * and items through a list adapter, which passes each element to the adapter Moshi resolves for
 * AceCatalogItemDto. toJson writes both keys in that same order.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON serializer for [AceCatalogDto].
 */
public class AceCatalogDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AceCatalogDto>() {
  /**
   * Index 0 is name and index 1 is items, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableAceCatalogItemDtoListAdapter: JsonAdapter<List<AceCatalogItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AceCatalogItemDto::class.java), emptySet(),
      "items")

  override fun toString(): String = "GeneratedJsonAdapter(AceCatalogDto)"

  override fun fromJson(reader: JsonReader): AceCatalogDto {
    var name: String? = null
    var items: List<AceCatalogItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys such as an extra id are skipped along with their values; a repeated name key
      // keeps the last value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> items = nullableAceCatalogItemDtoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name throws missingProperty, while a JSON null name fails earlier with
    // unexpectedNull; an absent or null items list stays null rather than empty.
    return AceCatalogDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: AceCatalogDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("items")
    nullableAceCatalogItemDtoListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
