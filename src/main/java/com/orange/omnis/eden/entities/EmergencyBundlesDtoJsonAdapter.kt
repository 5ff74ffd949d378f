/*
 * Converts EmergencyBundlesDto to and from a JSON object with the single key emergencyBundles. Its
 * array is handled by a list adapter that Moshi builds for EmergencyBundleDto elements. Nothing
 * here is required: a missing key, a null value or an empty object each give a DTO whose list is
 * null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmergencyBundlesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyBundlesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emergencyBundles")

  private val emergencyBundlesAdapter: JsonAdapter<List<EmergencyBundleDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EmergencyBundleDto::class.java),
      emptySet(), "emergencyBundles")

  override fun toString(): String = "GeneratedJsonAdapter(EmergencyBundlesDto)"

  override fun fromJson(reader: JsonReader): EmergencyBundlesDto {
    var emergencyBundles: List<EmergencyBundleDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          emergencyBundles = emergencyBundlesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are dropped, so extra fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmergencyBundlesDto(
        emergencyBundles = emergencyBundles
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyBundlesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emergencyBundles")
    emergencyBundlesAdapter.toJson(writer, value.emergencyBundles)
    writer.endObject()
  }
}
