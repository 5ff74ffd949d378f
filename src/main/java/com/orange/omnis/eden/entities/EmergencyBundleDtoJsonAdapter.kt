/*
 * Converts EmergencyBundleDto to and from a JSON object whose eleven keys match the property
 * names. fromJson reads the object once, sending each recognised key through options to a typed
 * adapter and a nullable local and skipping anything else. It then checks that every local was set
 * before calling the constructor. toJson writes the same eleven keys in declaration order. One
 * string adapter is shared by eight fields, one double adapter by nVolume and nPrice, and a list
 * adapter handles fees.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EmergencyBundleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyBundleDto>() {

  /**
   * Each key's position, from id at 0 to fees at 10, is the value selectName returns and must
   * match the branch numbers in fromJson; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
      "nVolume", "volume", "unitVolume", "nPrice", "price", "unitPrice", "validity",
      "fees")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "nVolume")
  /**
   * Types.newParameterizedType builds the List<EmergencyBundleFeesDto> type, so Moshi supplies a
   * list adapter that converts each element with the adapter for the fee class.
   */
  private val feesAdapter: JsonAdapter<List<EmergencyBundleFeesDto>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, EmergencyBundleFeesDto::class.java),
      emptySet(), "fees")

  override fun fromJson(reader: JsonReader): EmergencyBundleDto {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var nVolume: Double? = null
    var volume: String? = null
    var unitVolume: String? = null
    var nPrice: Double? = null
    var price: String? = null
    var unitPrice: String? = null
    var validity: String? = null
    var fees: List<EmergencyBundleFeesDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"name":"A","promo":true,"id":"7",...} this selects index 1 for name, then -1
      // for promo, which is skipped, then 0 for id. Input key order does not matter, and a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        // An explicit JSON null for any key fails here through unexpectedNull, which is separate
        // from the missingProperty failure after the loop for a key that never appears.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> nVolume = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nVolume",
            "nVolume", reader)
        4 -> volume = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume",
            "volume", reader)
        5 -> unitVolume = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unitVolume", "unitVolume", reader)
        6 -> nPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nPrice", "nPrice",
            reader)
        7 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        8 -> unitPrice = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
        9 -> validity = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validity", "validity", reader)
        10 -> fees = feesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, and the arguments are evaluated in
    // order, so the error names the first absent property in this list.
    return EmergencyBundleDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        nVolume = nVolume ?: throw Util.missingProperty("nVolume", "nVolume", reader),
        volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
        unitVolume = unitVolume ?: throw Util.missingProperty("unitVolume", "unitVolume",
            reader),
        nPrice = nPrice ?: throw Util.missingProperty("nPrice", "nPrice", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
        validity = validity ?: throw Util.missingProperty("validity", "validity", reader),
        fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyBundleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("nVolume")
    doubleAdapter.toJson(writer, value.nVolume)
    writer.name("volume")
    stringAdapter.toJson(writer, value.volume)
    writer.name("unitVolume")
    stringAdapter.toJson(writer, value.unitVolume)
    writer.name("nPrice")
    doubleAdapter.toJson(writer, value.nPrice)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("unitPrice")
    stringAdapter.toJson(writer, value.unitPrice)
    writer.name("validity")
    stringAdapter.toJson(writer, value.validity)
    // The whole list goes to feesAdapter, so each fee element is written by that adapter and not
    // by this class.
    writer.name("fees")
    feesAdapter.toJson(writer, value.fees)
    writer.endObject()
  }

  /**
   * This label is only used when the adapter is printed and has no role in conversion.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EmergencyBundleDto").append(')') }
}
