/*
 * Reads and writes BalanceDto as a JSON object. fromJson finds each key's index in options, reads
 * the value with one of three list adapters and skips unknown keys. The two dashboard keys share
 * one adapter, and list is the only required key. toJson writes the four keys in a fixed order.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceDto>() {
  /**
   * Each name's position is the branch number used in fromJson, from dashboardGauges at 0 to list
   * at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dashboardGauges",
      "dashboardPanel", "categories", "list")

  /**
   * Branches 0 and 1 both use this adapter, because dashboardGauges and dashboardPanel hold the
   * same element type.
   */
  private val nullableInfoListAdapter: JsonAdapter<List<BalanceInfoDto>?> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, BalanceInfoDto::class.java), emptySet(),
      "dashboardGauges")

  private val categoriesAdapter: JsonAdapter<List<CategoryDto>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, CategoryDto::class.java),
      emptySet(), "categories")

  /**
   * It has the same element type as nullableInfoListAdapter but is declared non-null, because
   * fromJson rejects a null list.
   */
  private val listAdapter: JsonAdapter<List<BalanceInfoDto>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, BalanceInfoDto::class.java), emptySet(), "list")

  override fun fromJson(reader: JsonReader): BalanceDto {
    var list: List<BalanceInfoDto>? = null
    var dashboardGauges: List<BalanceInfoDto>? = null
    var dashboardPanel: List<BalanceInfoDto>? = null
    var categories: List<CategoryDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dashboardGauges = nullableInfoListAdapter.fromJson(reader)
        1 -> dashboardPanel = nullableInfoListAdapter.fromJson(reader)
        2 -> categories = categoriesAdapter.fromJson(reader)
        3 -> {
          list = listAdapter.fromJson(reader)
          // For example, {"list":null} fails here, while {} gets through the loop and fails at the
          // missing-property check.
          if (list == null) {
            throw Util.unexpectedNull("list", "list", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (list == null) {
      throw Util.missingProperty("list", "list", reader)
    }
    return BalanceDto(
        dashboardGauges = dashboardGauges,
        dashboardPanel = dashboardPanel,
        categories = categories,
        list = list
    )
  }

  /**
   * A null BalanceDto is rejected at once; callers must wrap the adapter with nullSafe to write
   * null.
   */
  override fun toJson(writer: JsonWriter, value: BalanceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dashboardGauges")
    nullableInfoListAdapter.toJson(writer, value.dashboardGauges)
    writer.name("dashboardPanel")
    nullableInfoListAdapter.toJson(writer, value.dashboardPanel)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BalanceDto)"
}
