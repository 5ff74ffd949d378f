/*
 * Converts AceArticleDto to and from JSON objects with Moshi. The constructor builds one adapter
 * per field type. fromJson matches each key against a fixed name list, passes the value to the
 * matching adapter and builds the object after the closing brace. toJson writes all seven keys in
 * a fixed order.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON serializer for [AceArticleDto].
 */
public class AceArticleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AceArticleDto>() {
  /**
   * Each name's position is the index that selectName returns, and the when branches in fromJson
   * depend on it, so reordering or inserting a name must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "descriptionR", "descriptionS", "descriptionP", "links", "pictures")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "descriptionR")

  private val nullableAceLinkDtoListAdapter: JsonAdapter<List<AceLinkDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AceLinkDto::class.java), emptySet(), "links")

  private val nullableAcePictureDtoListAdapter: JsonAdapter<List<AcePictureDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AcePictureDto::class.java), emptySet(),
      "pictures")

  override fun toString(): String = "GeneratedJsonAdapter(AceArticleDto)"

  override fun fromJson(reader: JsonReader): AceArticleDto {
    // Each field starts as null so that, after the loop, an absent required key can be told apart
    // from a present one.
    var id: String? = null
    var title: String? = null
    var descriptionR: String? = null
    var descriptionS: String? = null
    var descriptionP: String? = null
    var links: List<AceLinkDto>? = null
    var pictures: List<AcePictureDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; a key that appears twice keeps only its
      // last value, since each branch overwrites.
      when (reader.selectName(options)) {
        // An explicit JSON null for id, or for title below, throws at once, whereas a missing key
        // is caught only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // For the optional fields, a JSON null and an absent key both leave the value null.
        2 -> descriptionR = nullableStringAdapter.fromJson(reader)
        3 -> descriptionS = nullableStringAdapter.fromJson(reader)
        4 -> descriptionP = nullableStringAdapter.fromJson(reader)
        5 -> links = nullableAceLinkDtoListAdapter.fromJson(reader)
        6 -> pictures = nullableAcePictureDtoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key still null here was never present, so missingProperty throws; for example, an
    // object with only title fails on id.
    return AceArticleDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        descriptionR = descriptionR,
        descriptionS = descriptionS,
        descriptionP = descriptionP,
        links = links,
        pictures = pictures
    )
  }

  override fun toJson(writer: JsonWriter, value_: AceArticleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null ones; whether a null key appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("descriptionR")
    nullableStringAdapter.toJson(writer, value_.descriptionR)
    writer.name("descriptionS")
    nullableStringAdapter.toJson(writer, value_.descriptionS)
    writer.name("descriptionP")
    nullableStringAdapter.toJson(writer, value_.descriptionP)
    writer.name("links")
    nullableAceLinkDtoListAdapter.toJson(writer, value_.links)
    writer.name("pictures")
    nullableAcePictureDtoListAdapter.toJson(writer, value_.pictures)
    writer.endObject()
  }
}
