/*
 * Converts IdAuthenticationConfig to and from a JSON object with the keys priority, cookie and id.
 * fromJson passes priority to the constructor: the plain one when the key is present, a cached
 * reflective default-arguments one when it is absent. It then assigns cookie and id as properties.
 * Because cookie is stored in id, both keys write the same field.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IdAuthenticationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdAuthenticationConfig>() {
  /**
   * Indexes 0, 1 and 2 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priority", "cookie", "id")

  private val priorityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  /**
   * Used for both cookie and id.
   */
  private val cookieAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cookie")

  @Volatile
  private var constructorRef: Constructor<IdAuthenticationConfig>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IdAuthenticationConfig").append(')') }

  override fun fromJson(reader: JsonReader): IdAuthenticationConfig {
    var priority = 0
    var cookie: String? = null
    var cookieSet: Boolean = false
    var id: String? = null
    var idSet: Boolean = false

    // Bit 0 is cleared when priority is read, so 0xfffffffe means priority was present and -1
    // means it was missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
              "priority", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cookie = cookieAdapter.fromJson(reader)
          cookieSet = true
        }
        2 -> {
          id = cookieAdapter.fromJson(reader)
          idSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            IdAuthenticationConfig(priority)
            .apply {
                // id is applied after cookie, so {"cookie":"a","id":"b"} leaves id as b, and
                // {"cookie":"a"} alone leaves it as a. An absent key reassigns the current value
                // unchanged.
                this.cookie = if (cookieSet) cookie else this.cookie
                this.id = if (idSet) id else this.id
            }
        } else {
            // Reached only when priority is absent. mask0 stays -1, and its set bit 0 makes the
            // default-arguments constructor use priority2's default of 1.
            val localConstructor: Constructor<IdAuthenticationConfig> = this.constructorRef ?:
                IdAuthenticationConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(priority, mask0,
            null).apply {
                this.cookie = if (cookieSet) cookie else this.cookie
                this.id = if (idSet) id else this.id
            }
        }
  }

  override fun toJson(writer: JsonWriter, value_: IdAuthenticationConfig?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priority")
    // order returns priority2, so the written priority is the one read back.
    priorityAdapter.toJson(writer, value_.order)

    writer.name("cookie")
    // cookie returns id, so the cookie and id keys always carry the same value.
    cookieAdapter.toJson(writer, value_.cookie)

    writer.name("id")
    cookieAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
