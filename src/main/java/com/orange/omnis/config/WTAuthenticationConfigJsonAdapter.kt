/*
 * Converts WTAuthenticationConfig to and from a JSON object with the keys priority, code and
 * hostId. fromJson hands priority to the constructor, using the plain constructor when it was
 * given and a cached reflective default-arguments constructor otherwise. It then assigns code and
 * hostId as properties. toJson writes all three keys.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WTAuthenticationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WTAuthenticationConfig>() {
  /**
   * selectName returns 0 for priority, 1 for code and 2 for hostId, matching fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priority", "code", "hostId")

  private val priorityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  /**
   * Reads and writes both code and hostId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<WTAuthenticationConfig>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WTAuthenticationConfig").append(')') }

  override fun fromJson(reader: JsonReader): WTAuthenticationConfig {
    var priority = 0
    var code: String? = null
    // Only keys present in the JSON overwrite the properties; {"code":null} sets code to null,
    // which makes isSupported false.
    var codeSet: Boolean = false
    var hostId: String? = null
    var hostIdSet: Boolean = false

    // Bit 0 is cleared only when priority is read, so the mask ends at 0xfffffffe when priority
    // was given and at -1 when not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null priority throws rather than using the default.
          priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
              "priority", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          codeSet = true
        }
        2 -> {
          hostId = stringAdapter.fromJson(reader)
          hostIdSet = true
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
            WTAuthenticationConfig(priority)
            .apply {
                this.code = if (codeSet) code else this.code
                this.hostId = if (hostIdSet) hostId else this.hostId
            }
        } else {
            // Missing priority lands here, and mask0 of -1 makes the default-arguments constructor
            // use priority's default of 1. The lookup result is kept in constructorRef for reuse.
            val localConstructor: Constructor<WTAuthenticationConfig> = this.constructorRef ?:
                WTAuthenticationConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(priority, mask0,
            null).apply {
                this.code = if (codeSet) code else this.code
                this.hostId = if (hostIdSet) hostId else this.hostId
            }
        }
  }

  override fun toJson(writer: JsonWriter, value_: WTAuthenticationConfig?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priority")
    // Writes the priority property directly, the same value fromJson passes back to the
    // constructor.
    priorityAdapter.toJson(writer, value_.priority)

    writer.name("code")
    stringAdapter.toJson(writer, value_.code)

    writer.name("hostId")
    stringAdapter.toJson(writer, value_.hostId)
    writer.endObject()
  }
}
