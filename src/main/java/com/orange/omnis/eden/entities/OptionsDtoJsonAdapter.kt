/*
 * Converts OptionsDto to and from JSON. Only the options key is read, and its array is decoded
 * through the list adapter built from Moshi, while every other key is skipped.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OptionsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionsDto>() {
  /**
   * A one-key table, so selectName returns 0 for options and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfOptionDtoAdapter: JsonAdapter<List<OptionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionDto::class.java), emptySet(),
      "options")

  override fun toString(): String = "GeneratedJsonAdapter(OptionsDto)"

  override fun fromJson(reader: JsonReader): OptionsDto? {
    var options: List<OptionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options refers to the key table, because the local variable options shadows it.
      when (reader.selectName(this.options)) {
        0 -> options = nullableListOfOptionDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing options key leaves the list null, and the object is still built.
    return OptionsDto(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value_: OptionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The options key name is always written, whether or not the list is null.
    writer.beginObject()
    writer.name("options")
    nullableListOfOptionDtoAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
