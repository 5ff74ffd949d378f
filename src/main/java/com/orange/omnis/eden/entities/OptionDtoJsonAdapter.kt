/*
 * Converts OptionDto to and from JSON, using one Moshi sub-adapter per field type that is built
 * once in the constructor from the given Moshi and reused on every call. fromJson streams the
 * object key by key. It matches each name against the options table by position and keeps the
 * value in a local variable. It builds the DTO only after the object closes, and fails if a
 * required field never appeared. toJson writes every field back in the same key order as the
 * table.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionDto>() {
  /**
   * Key table for selectName, whose positions 0 to 17 are the branch numbers in fromJson, so
   * reordering or inserting a key here shifts every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "shortDescription",
      "description", "tags", "value", "terms", "activable", "desactivable", "renewable",
      "activationMode", "complientType", "category", "subCategory", "sufficientCredit", "subscribed",
      "iconText", "type")

  /**
   * Shared by all nullable String fields: id, shortDescription, description, value, terms,
   * category, subCategory, iconText and type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String type as stringAdapter but typed non-null, so that a null result for name can be
   * rejected.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The element type is the boxed Integer class, because a List holds objects rather than
   * primitive ints.
   */
  private val tagsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "tags")

  /**
   * Used for the three required flags activable, desactivable and renewable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "activable")

  /**
   * Uses the boxed Integer type so that activationMode may stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "activationMode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "compliantType")

  /**
   * Uses the boxed Boolean type so that sufficientCredit and subscribed may stay null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "sufficientCredit")

  override fun toString(): String = "GeneratedJsonAdapter(OptionDto)"

  override fun fromJson(reader: JsonReader): OptionDto? {
    // Every local starts at null, even for required fields, so that a field that was never seen
    // can be detected after the loop.
    var id: String? = null
    var name: String? = null
    var shortDescription: String? = null
    var description: String? = null
    var tags: List<Int>? = null
    var value: String? = null
    var terms: String? = null
    var activable: Boolean? = null
    var desactivable: Boolean? = null
    var renewable: Boolean? = null
    var activationMode: Int? = null
    var compliantType: Int? = null
    var category: String? = null
    var subCategory: String? = null
    var sufficientCredit: Boolean? = null
    var subscribed: Boolean? = null
    var iconText: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for an unknown key; a key that
      // appears twice is overwritten by its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails right here, and the error names both
        // the Kotlin property and the JSON key.
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> shortDescription = stringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader)
        4 -> tags = tagsAdapter.fromJson(reader)
        5 -> value = stringAdapter.fromJson(reader)
        6 -> terms = stringAdapter.fromJson(reader)
        7 -> activable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activable", "activable", reader)
        8 -> desactivable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("desactivable", "desactivable", reader)
        9 -> renewable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("renewable", "renewable", reader)
        10 -> activationMode = nullableIntAdapter.fromJson(reader)
        // Example: {"complientType": 3} matches index 11 and sets compliantType to 3, and an error
        // here reports the JSON spelling complientType.
        11 -> compliantType = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("compliantType", "complientType", reader)
        12 -> category = stringAdapter.fromJson(reader)
        13 -> subCategory = stringAdapter.fromJson(reader)
        14 -> sufficientCredit = nullableBooleanAdapter.fromJson(reader)
        15 -> subscribed = nullableBooleanAdapter.fromJson(reader)
        16 -> iconText = stringAdapter.fromJson(reader)
        17 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the key and its whole value, nested content included, so extra fields in the
          // input are tolerated.
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is consumed, because keys may arrive
    // in any order.
    reader.endObject()
    // Any required field still null here was absent from the JSON and raises missingProperty,
    // while absent nullable fields simply stay null.
    return OptionDto(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortDescription = shortDescription,
        description = description,
        tags = tags,
        value = value,
        terms = terms,
        activable = activable ?: throw Util.missingProperty("activable", "activable", reader),
        desactivable = desactivable ?: throw Util.missingProperty("desactivable", "desactivable",
            reader),
        renewable = renewable ?: throw Util.missingProperty("renewable", "renewable", reader),
        activationMode = activationMode,
        compliantType = compliantType ?: throw Util.missingProperty("compliantType",
            "complientType", reader),
        category = category,
        subCategory = subCategory,
        sufficientCredit = sufficientCredit,
        subscribed = subscribed,
        iconText = iconText,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: OptionDto?) {
    // A null value is refused here; callers that need nulls wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field's name is written, null-valued ones included, in the same key order as the
    // options table.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("shortDescription")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("activable")
    booleanAdapter.toJson(writer, value_.activable)
    writer.name("desactivable")
    booleanAdapter.toJson(writer, value_.desactivable)
    writer.name("renewable")
    booleanAdapter.toJson(writer, value_.renewable)
    writer.name("activationMode")
    nullableIntAdapter.toJson(writer, value_.activationMode)
    // The spelling complientType is written back, so fromJson can read this output again.
    writer.name("complientType")
    intAdapter.toJson(writer, value_.compliantType)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("subCategory")
    stringAdapter.toJson(writer, value_.subCategory)
    writer.name("sufficientCredit")
    nullableBooleanAdapter.toJson(writer, value_.sufficientCredit)
    writer.name("subscribed")
    nullableBooleanAdapter.toJson(writer, value_.subscribed)
    writer.name("iconText")
    stringAdapter.toJson(writer, value_.iconText)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
