/*
 * Converts ImplicitAuthenticationConfig to and from a JSON object with the keys priority and
 * cookie. fromJson collects both values and builds the object through the plain constructor when
 * priority was given, or through a cached reflective default-arguments constructor when it was
 * not. It then assigns cookie as a property. toJson writes both keys, taking priority from order.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImplicitAuthenticationConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImplicitAuthenticationConfig>() {
    /**
     * Indexes 0 and 1 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "cookie")

    private val priorityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "priority")

    private val cookieAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cookie")

    /**
     * Holds the reflective constructor after its first lookup; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ImplicitAuthenticationConfig>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ImplicitAuthenticationConfig").append(')') }

    override fun fromJson(reader: JsonReader): ImplicitAuthenticationConfig {
        var priority = 0
        var cookie: String? = null
        // Set when the cookie key appears, so an explicit null still overwrites the property while
        // an absent key leaves it alone.
        var cookieSet: Boolean = false

        // Bit 0 is cleared when priority is read: {"priority":3} ends with 0xfffffffe, while {}
        // keeps -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null priority throws instead of falling back to the default.
                    priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "priority", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cookie = cookieAdapter.fromJson(reader)
                    cookieSet = true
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
            ImplicitAuthenticationConfig(priority)
                .apply {
                    this.cookie = if (cookieSet) cookie else this.cookie
                }
        } else {
            // Used only when priority is missing. The set bit 0 in mask0 makes the constructor use
            // the default priority of 1, and null fills the marker argument.
            val localConstructor: Constructor<ImplicitAuthenticationConfig> = this.constructorRef ?:
            ImplicitAuthenticationConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(priority, mask0,
                null).apply {
                this.cookie = if (cookieSet) cookie else this.cookie
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImplicitAuthenticationConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.order)

        writer.name("cookie")
        cookieAdapter.toJson(writer, value_.cookie)
        writer.endObject()
    }
}
