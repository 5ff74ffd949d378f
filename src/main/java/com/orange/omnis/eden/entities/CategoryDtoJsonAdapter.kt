/*
 * Reads and writes CategoryDto as a JSON object with the keys categoryId, categoryName and
 * overconsumption. fromJson stores each known key in a nullable local, skips unknown keys, and
 * then builds the object, requiring the first two keys. toJson writes all three keys in a fixed
 * order. One string adapter serves both required fields, and a separate one serves the optional
 * field.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CategoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto>() {

  /**
   * Order matters: selectName returns the position of the matched key in this list, so indexes 0,
   * 1 and 2 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId",
      "categoryName", "overconsumption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")
  private val overConsumptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "overConsumption")

  override fun fromJson(reader: JsonReader): CategoryDto {
    var categoryId: String? = null
    var categoryName: String? = null
    var overConsumption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryName", "categoryName", reader)
        // There is no null check here, so an explicit null and a missing key both leave
        // overConsumption null, which the constructor call below accepts.
        2 -> overConsumption = overConsumptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryDto(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        categoryName = categoryName ?:
            throw Util.missingProperty("categoryName", "categoryName", reader),
        overConsumption = overConsumption
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("overconsumption")
    overConsumptionAdapter.toJson(writer, value.overConsumption)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CategoryDto").append(')') }
}
