/*
 * Converts InvoiceSubsectionDto to and from a JSON object with a single categoriesList field,
 * handing the list and its elements to the adapter Moshi supplies for
 * List<InvoiceDetailElementDto>. fromJson matches names against the options table, skips unknown
 * keys, and throws if the field is null or absent. toJson writes that one field and rejects a null
 * top-level value.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceSubsectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceSubsectionDto>() {
  /**
   * selectName returns 0 for categoriesList and -1 for any other key, which the when branches
   * below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoriesList")

  private val categoriesListAdapter: JsonAdapter<List<InvoiceDetailElementDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceDetailElementDto::class.java),
      emptySet(), "categoriesList")

  override fun fromJson(reader: JsonReader): InvoiceSubsectionDto {
    var categoriesList: List<InvoiceDetailElementDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, because the DTO field cannot be null; if the key
          // repeats, the last value wins.
          categoriesList = categoriesListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categoriesList", "categoriesList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed, so a missing key is reported here rather than
    // inside the loop.
    return InvoiceSubsectionDto(
        categoriesList = categoriesList ?: throw Util.missingProperty("categoriesList",
            "categoriesList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InvoiceSubsectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoriesList")
    categoriesListAdapter.toJson(writer, value.categoriesList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InvoiceSubsectionDto)"
}
