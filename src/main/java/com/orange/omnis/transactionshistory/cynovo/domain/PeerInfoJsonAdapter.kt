/*
 * Converts PeerInfo objects to and from JSON with a required string name and an optional string
 * photoUri. Reading gathers the keys in any order, skips unknown ones, and builds the PeerInfo
 * after the object ends. Each field has its own String adapter from the Moshi instance, and
 * writing emits name first, then photoUri.
 */
package com.orange.omnis.transactionshistory.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PeerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PeerInfo>() {
  /**
   * Key order sets the selectName index: name 0, photoUri 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "photoUri")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val photoUriAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photoUri")

  public override fun fromJson(reader: JsonReader): PeerInfo {
    var name: String? = null
    var photoUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name throws at once, unlike an absent name, which throws only at
        // construction.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A JSON null and an absent key both leave photoUri null. An explicit null also overwrites
        // an earlier value for a repeated key.
        1 -> photoUri = photoUriAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked. For example, {"name":"n"} yields PeerInfo("n", null), while
    // {"photoUri":"p"} throws for the missing name.
    return PeerInfo(
        name ?: throw Util.missingProperty("name", "name", reader),
        photoUri
        )
  }

  public override fun toJson(writer: JsonWriter, value_: PeerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("photoUri")
    photoUriAdapter.toJson(writer, value_.photoUri)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PeerInfo").append(')') }
}
