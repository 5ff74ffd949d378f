/*
 * Reads and writes EmergencyCreditDto as a JSON object with seven keys. fromJson keeps one local
 * variable per key, fills it as matching keys arrive in any order, and builds the DTO after
 * endObject. Only id is checked: a null id throws unexpectedNull and a missing one throws
 * missingProperty, while the other six stay null when they are absent or null. Adapters are shared
 * by type, so one Double adapter and one nullable String adapter each serve several keys.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyCreditDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyCreditDto>() {
  /**
   * Each name's index here is its branch number in fromJson, from 0 for id to 6 for validity.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "nAmount", "amount", "nFees", "total", "unit", "validity")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Double, so a JSON null yields null for nAmount and nFees.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "nAmount")

  /**
   * Typed String?, unlike idAdapter; only the id branch turns a null into an error.
   */
  private val amountAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun toString(): String = "GeneratedJsonAdapter(EmergencyCreditDto)"

  override fun fromJson(reader: JsonReader): EmergencyCreditDto {
    var id: String? = null
    var nAmount: Double? = null
    var amount: String? = null
    var nFees: Double? = null
    var total: String? = null
    var unit: String? = null
    var validity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          nAmount = doubleAdapter.fromJson(reader)
        }
        2 -> {
          amount = amountAdapter.fromJson(reader)
        }
        3 -> {
          nFees = doubleAdapter.fromJson(reader)
        }
        4 -> {
          total = amountAdapter.fromJson(reader)
        }
        5 -> {
          unit = amountAdapter.fromJson(reader)
        }
        6 -> {
          validity = amountAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"c1","nFees":2.5}, this gives id c1, nFees 2.5 and the other five fields null.
    return EmergencyCreditDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nAmount = nAmount,
        amount = amount,
        nFees = nFees,
        total = total,
        unit = unit,
        validity = validity
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyCreditDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("nAmount")
    doubleAdapter.toJson(writer, value.nAmount)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("nFees")
    doubleAdapter.toJson(writer, value.nFees)
    writer.name("total")
    amountAdapter.toJson(writer, value.total)
    writer.name("unit")
    amountAdapter.toJson(writer, value.unit)
    writer.name("validity")
    amountAdapter.toJson(writer, value.validity)
    writer.endObject()
  }
}
