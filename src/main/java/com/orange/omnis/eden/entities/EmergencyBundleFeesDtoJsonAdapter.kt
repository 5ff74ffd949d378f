/*
 * Reads and writes EmergencyBundleFeesDto as a JSON object through Moshi's streaming reader and
 * writer. fromJson collects label, amount and isFree into local nullables as their keys arrive, in
 * any order, and builds the DTO only after endObject. All three values are required: an explicit
 * null throws at once through unexpectedNull, and a missing key throws missingProperty at the end.
 * toJson writes the same three keys in a fixed order.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyBundleFeesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyBundleFeesDto>() {
  /**
   * selectName returns a name's position in this list, so the when branches 0, 1 and 2 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "amount", "isFree")

  /**
   * This one String adapter reads and writes both label and amount.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFree")

  override fun toString(): String = "GeneratedJsonAdapter(EmergencyBundleFeesDto)"

  override fun fromJson(reader: JsonReader): EmergencyBundleFeesDto {
    var label: String? = null
    var amount: String? = null
    var isFree: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        1 -> {
          amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        2 -> {
          isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"label":"L","amount":"5"}, the loop ends with isFree still null, so missingProperty
    // throws for isFree.
    return EmergencyBundleFeesDto(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        isFree = isFree ?: throw Util.missingProperty("isFree", "isFree", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyBundleFeesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("isFree")
    booleanAdapter.toJson(writer, value.isFree)
    writer.endObject()
  }
}
