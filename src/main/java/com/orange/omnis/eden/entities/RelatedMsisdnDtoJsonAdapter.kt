/*
 * Converts RelatedMsisdnDto to and from a JSON object with Moshi, laid out the way Moshi's code
 * generator emits adapters. Reading matches each name against a prebuilt options table and hands
 * the value to a String adapter. Writing emits both fields in a fixed order. The non-null adapter
 * makes msisdn required and non-null, while type may be absent or null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelatedMsisdnDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedMsisdnDto>() {
  /**
   * The order of names here fixes the indices matched in fromJson: 0 is msisdn and 1 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msisdn")

  override fun toString(): String = "GeneratedJsonAdapter(RelatedMsisdnDto)"

  override fun fromJson(reader: JsonReader): RelatedMsisdnDto {
    var msisdn: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in the table, so unknown keys and their values are
      // skipped rather than causing a failure.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for msisdn throws at once. A repeated key simply overwrites the earlier
        // value.
        0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
            "msisdn", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If msisdn never appeared, as in {"type":"x"}, missingProperty throws instead of building the
    // object.
    return RelatedMsisdnDto(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: RelatedMsisdnDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
