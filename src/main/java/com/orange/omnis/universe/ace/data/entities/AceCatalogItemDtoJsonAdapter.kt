/*
 * Converts AceCatalogItemDto to and from JSON with Moshi by passing each of its four keys to the
 * adapter resolved for that nested type. Every field is nullable, so fromJson has no required-key
 * checks: an empty object {} yields an entry with all four slots null. toJson writes all four keys
 * in the same order as the options list.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON serializer for [AceCatalogItemDto].
 */
public class AceCatalogItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AceCatalogItemDto>() {
  /**
   * Indices 0 to 3 map to article, application, category and weblink in the when branches of
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "application",
      "category", "weblink")

  private val nullableAceArticleDtoAdapter: JsonAdapter<AceArticleDto?> =
      moshi.adapter(AceArticleDto::class.java, emptySet(), "article")

  private val nullableAceApplicationDtoAdapter: JsonAdapter<AceApplicationDto?> =
      moshi.adapter(AceApplicationDto::class.java, emptySet(), "application")

  private val nullableAceCategoryDtoAdapter: JsonAdapter<AceCategoryDto?> =
      moshi.adapter(AceCategoryDto::class.java, emptySet(), "category")

  private val nullableAceWebLinkDtoAdapter: JsonAdapter<AceWebLinkDto?> =
      moshi.adapter(AceWebLinkDto::class.java, emptySet(), "weblink")

  override fun toString(): String = "GeneratedJsonAdapter(AceCatalogItemDto)"

  override fun fromJson(reader: JsonReader): AceCatalogItemDto {
    var article: AceArticleDto? = null
    var application: AceApplicationDto? = null
    var category: AceCategoryDto? = null
    var weblink: AceWebLinkDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Nothing stops several slots from being filled at once; each key present is decoded on its
      // own, and a duplicate key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> article = nullableAceArticleDtoAdapter.fromJson(reader)
        1 -> application = nullableAceApplicationDtoAdapter.fromJson(reader)
        2 -> category = nullableAceCategoryDtoAdapter.fromJson(reader)
        3 -> weblink = nullableAceWebLinkDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AceCatalogItemDto(
        article = article,
        application = application,
        category = category,
        weblink = weblink
    )
  }

  override fun toJson(writer: JsonWriter, value_: AceCatalogItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null slots are still written by name; a writer without serializeNulls drops them from the
    // output.
    writer.beginObject()
    writer.name("article")
    nullableAceArticleDtoAdapter.toJson(writer, value_.article)
    writer.name("application")
    nullableAceApplicationDtoAdapter.toJson(writer, value_.application)
    writer.name("category")
    nullableAceCategoryDtoAdapter.toJson(writer, value_.category)
    writer.name("weblink")
    nullableAceWebLinkDtoAdapter.toJson(writer, value_.weblink)
    writer.endObject()
  }
}
