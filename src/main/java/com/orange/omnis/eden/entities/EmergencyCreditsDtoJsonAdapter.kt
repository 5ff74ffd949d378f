/*
 * Converts EmergencyCreditsDto to and from a JSON object whose single key, emergencyCredits, holds
 * an array handled by a Moshi list adapter for EmergencyCreditDto. Each element therefore goes
 * through the credit adapter, so one element without an id makes the whole read fail. The outer
 * list is optional and stays null when the key is missing or null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmergencyCreditsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyCreditsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emergencyCredits")

  private val emergencyCreditsAdapter: JsonAdapter<List<EmergencyCreditDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EmergencyCreditDto::class.java),
      emptySet(), "emergencyCredits")

  override fun toString(): String = "GeneratedJsonAdapter(EmergencyCreditsDto)"

  override fun fromJson(reader: JsonReader): EmergencyCreditsDto {
    var emergencyCredits: List<EmergencyCreditDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          emergencyCredits = emergencyCreditsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmergencyCreditsDto(
        emergencyCredits = emergencyCredits
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyCreditsDto?) {
    // Wrapping this adapter with nullSafe() makes a null DTO write JSON null instead of throwing.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emergencyCredits")
    emergencyCreditsAdapter.toJson(writer, value.emergencyCredits)
    writer.endObject()
  }
}
