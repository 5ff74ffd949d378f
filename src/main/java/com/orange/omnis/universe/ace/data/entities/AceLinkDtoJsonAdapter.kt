/*
 * Converts AceLinkDto to and from JSON with Moshi. fromJson matches each key against options,
 * stores its value, then builds the DTO after endObject; only name is required. toJson writes all
 * six keys in a fixed order.
 */
package com.orange.omnis.universe.ace.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class AceLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AceLinkDto>() {
    /**
     * selectName returns the index of the key in this list, 0 for name through 5 for message,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "call", "web", "local", "sms", "message")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One nullable String adapter serves call, web, local, sms and message alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "call")

    override fun fromJson(reader: JsonReader): AceLinkDto {
        var name: String? = null
        var call: String? = null
        var web: String? = null
        var local: String? = null
        var sms: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name must be a non-null string: a JSON null throws via Util.unexpectedNull,
                    // and an absent key throws via Util.missingProperty after endObject.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    call = stringAdapter.fromJson(reader)
                }
                2 -> {
                    web = stringAdapter.fromJson(reader)
                }
                3 -> {
                    local = stringAdapter.fromJson(reader)
                }
                4 -> {
                    sms = stringAdapter.fromJson(reader)
                }
                5 -> {
                    message = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys not in options, including differently cased ones such as "Name", are
                    // skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"x","web":null} gives web null, the same as omitting it; the other
        // optional fields also stay null.
        return AceLinkDto(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                call = call,
                web = web,
                local = local,
                sms = sms,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: AceLinkDto?) {
        // Passing null throws NullPointerException; nullable fields of a non-null value are still
        // passed on as null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_!!.name)
        writer.name("call")
        stringAdapter.toJson(writer, value_!!.call)
        writer.name("web")
        stringAdapter.toJson(writer, value_!!.web)
        writer.name("local")
        stringAdapter.toJson(writer, value_!!.local)
        writer.name("sms")
        stringAdapter.toJson(writer, value_!!.sms)
        writer.name("message")
        stringAdapter.toJson(writer, value_!!.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AceLinkDto)"
    }
}
