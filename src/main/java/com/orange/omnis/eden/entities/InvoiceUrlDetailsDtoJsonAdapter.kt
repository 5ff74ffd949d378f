/*
 * Converts InvoiceUrlDetailsDto to and from a JSON object with url and urlType fields, each read
 * and written by its own Moshi adapter. fromJson loops over the object's names, stores each
 * matched value, skips unknown keys, then builds the DTO. Both fields are required: a JSON null
 * fails during the loop, and an absent key fails after endObject.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceUrlDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceUrlDetailsDto>() {
  /**
   * Options order fixes the indices used below: url is 0, urlType is 1, and anything else is -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "urlType")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * A boxed Int adapter is requested so that a JSON null comes back as null and reaches the
   * explicit check below.
   */
  private val urlTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "urlType")

  override fun fromJson(reader: JsonReader): InvoiceUrlDetailsDto {
    var url: String? = null
    var urlType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one.
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          urlType = urlTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlType",
              "urlType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // url is checked before urlType, so when both keys are missing the error names url.
    return InvoiceUrlDetailsDto(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        urlType = urlType ?: throw Util.missingProperty("urlType", "urlType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InvoiceUrlDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.name("urlType")
    urlTypeAdapter.toJson(writer, value.urlType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InvoiceUrlDetailsDto)"
}
