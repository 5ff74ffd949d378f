/*
 * Converts UserOMSession to and from a JSON object with four required string keys: pinPadLayout,
 * token, em and msisdn. Every value goes through one non-null string adapter. An explicit null
 * throws during the read loop, and an absent key throws after endObject. Unknown keys are skipped,
 * so the JSON may carry extra fields. Writing emits the four keys in the same fixed order.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserOMSessionJsonAdapter(moshi: Moshi) : JsonAdapter<UserOMSession>() {
    /**
     * Each key's position in this list is the index handled by the when below, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pinPadLayout", "token", "em",
        "msisdn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pinPadLayout")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("UserOMSession").append(')') }

    override fun fromJson(reader: JsonReader): UserOMSession {
        var pinPadLayout: String? = null
        var token: String? = null
        var em: String? = null
        var msisdn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the names in options, returns its index, or
            // returns -1 for anything else, which is then skipped.
            when (reader.selectName(this.options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                // pinPadLayout is read as a plain string, and its content is not interpreted here.
                0 -> pinPadLayout = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("pinPadLayout",
                                "pinPadLayout",
                                reader)
                // If token appears more than once, only the last value is kept.
                1 -> token = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("token", "token", reader)
                2 -> em = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("em", "em", reader)
                3 -> msisdn = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("msisdn", "msisdn", reader)
            }
        }
        reader.endObject()
        // The arguments follow constructor order. The elvis checks run in that order too, so if
        // several keys are missing, the first one in this list is the one reported.
        return UserOMSession(
            pinPadLayout ?: throw Util.missingProperty("pinPadLayout",
                "pinPadLayout", reader),
            token ?: throw Util.missingProperty("token", "token", reader),
            em ?: throw Util.missingProperty("em", "em", reader),
            msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOMSession?) {
        // Null input is rejected rather than written as JSON null. Use nullSafe() on this adapter
        // when the value can be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The write order matches the options order, but reading does not depend on key order.
        writer.name("pinPadLayout")
        this.stringAdapter.toJson(writer, value.pinPadLayout)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.name("em")
        this.stringAdapter.toJson(writer, value.em)
        writer.name("msisdn")
        this.stringAdapter.toJson(writer, value.msisdn)
        writer.endObject()
    }
}
