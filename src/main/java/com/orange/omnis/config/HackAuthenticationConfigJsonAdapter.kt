/*
 * Converts HackAuthenticationConfig to and from a JSON object with the keys presets, ip,
 * additionalMsisdnHeader and authenticationMsisdn. fromJson reads the keys in any order and
 * records in a bitmask which constructor values arrived. It then builds the object through the
 * plain constructor or through a cached reflective default-arguments constructor, and assigns
 * authenticationMsisdn afterwards as a property. toJson writes all four keys in a fixed order.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HackAuthenticationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HackAuthenticationConfig>() {
  /**
   * The key order fixes the indexes selectName returns, and the when branches in fromJson rely on
   * them, so reordering means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presets", "ip",
      "additionalMsisdnHeader", "authenticationMsisdn")

  private val presetsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "presets")

  private val ipAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ip")

  /**
   * Shared by additionalMsisdnHeader and authenticationMsisdn, which are both nullable strings.
   */
  private val additionalMsisdnHeaderAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "additionalMsisdnHeader")

  /**
   * Caches the reflective constructor found in fromJson; volatile so a value stored by one thread
   * is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<HackAuthenticationConfig>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HackAuthenticationConfig").append(')') }

  override fun fromJson(reader: JsonReader): HackAuthenticationConfig {
    var presets: Map<String, String>? = null
    var ip: String? = null
    var additionalMsisdnHeader: String? = null
    var authenticationMsisdn: String? = null
    // Tells an explicit JSON null apart from an absent key, since both leave authenticationMsisdn
    // null.
    var authenticationMsisdnSet: Boolean = false

    // Starts with all bits set. Bits 0, 1 and 2 are cleared as presets, ip and
    // additionalMsisdnHeader are read, so a bit still set marks a missing constructor argument.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          presets = presetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presets",
              "presets", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ip = ipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null is accepted and still clears bit 2, so null is passed rather than the
          // constructor default.
          additionalMsisdnHeader = additionalMsisdnHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          authenticationMsisdn = additionalMsisdnHeaderAdapter.fromJson(reader)
          authenticationMsisdnSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
        // Reading all three keys takes the mask from 0xffffffff through 0xfffffffe and 0xfffffffc
        // to 0xfffffff8. The casts cannot fail then, because bits 0 and 1 are cleared only after
        // non-null values were stored.
        return if (mask0 == 0xfffffff8.toInt()) {
            HackAuthenticationConfig(presets as Map<String, String>, ip as String, additionalMsisdnHeader)
            .apply {
                // Only a key present in the JSON, even with null, replaces the value the
                // constructor left.
                this.authenticationMsisdn = if (authenticationMsisdnSet) authenticationMsisdn else
                    this.authenticationMsisdn
            }
        } else {
            // Any missing constructor key lands here. The lookup asks for a map, two strings, an
            // int mask and the default-constructor marker, the shape of the Kotlin
            // default-arguments constructor.
            val localConstructor: Constructor<HackAuthenticationConfig> = this.constructorRef ?:
                HackAuthenticationConfig::class.java.getDeclaredConstructor(MutableMap::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Bits still set make that constructor use the parameter default instead of the passed
        // null. For example, without ip the mask ends as 0xfffffffa.
        localConstructor.newInstance(presets, ip, additionalMsisdnHeader, mask0,
            null).apply {
                this.authenticationMsisdn = if (authenticationMsisdnSet) authenticationMsisdn else
                    this.authenticationMsisdn
            }
        }
  }

  /**
   * Uses the same key names fromJson accepts, so the output reads back; a null value_ needs a
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: HackAuthenticationConfig?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presets")
    presetsAdapter.toJson(writer, value_.presets)

    writer.name("ip")
    ipAdapter.toJson(writer, value_.ip)

    writer.name("additionalMsisdnHeader")
    additionalMsisdnHeaderAdapter.toJson(writer, value_.additionalMsisdnHeader)

    writer.name("authenticationMsisdn")
    additionalMsisdnHeaderAdapter.toJson(writer, value_.authenticationMsisdn)
    writer.endObject()
  }
}
