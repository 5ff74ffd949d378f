/*
 * Converts UserOMInfo to and from a JSON object with the keys msisdn, firstName, lastName and
 * status. msisdn and status go through a non-null string adapter, so they must be present and not
 * null. firstName and lastName go through a nullable adapter, so an explicit null and an absent
 * key both leave them null. Writing always passes all four keys to the writer in this order.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserOMInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserOMInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "firstName",
        "lastName", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "msisdn")

    /**
     * Uses the same String type as stringAdapter but is typed String?, so JSON null comes back as
     * null and the caller doesn't throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("UserOMInfo").append(')') }

    override fun fromJson(reader: JsonReader): UserOMInfo {
        var msisdn: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks an unknown key, which is skipped along with its value.
            when (reader.selectName(this.options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> msisdn = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("msisdn", "msisdn", reader)
                // There is no null check here, and a later duplicate key overwrites an earlier
                // one.
                1 -> firstName = this.nullableStringAdapter.fromJson(reader)
                2 -> lastName = this.nullableStringAdapter.fromJson(reader)
                3 -> status = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // A missing msisdn or status throws missingProperty. The optional names are passed through
        // as null.
        return UserOMInfo(
            msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            firstName,
            lastName,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOMInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        this.stringAdapter.toJson(writer, value.msisdn)
        writer.name("firstName")
        // A null name is passed to the writer as a null value. If the writer has serializeNulls
        // turned off, Moshi leaves out the whole pair.
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
