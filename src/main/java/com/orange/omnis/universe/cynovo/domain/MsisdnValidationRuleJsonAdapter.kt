/*
 * Reads and writes a MsisdnValidationRule as a JSON object with one required string property,
 * validationRegex, using the Moshi String adapter. Other keys are skipped on read and never
 * written.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsisdnValidationRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsisdnValidationRule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("validationRegex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "validationRegex")

    override fun fromJson(reader: JsonReader): MsisdnValidationRule {
        var validationRegex: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The regex text is stored exactly as read. Nothing here compiles it or checks it
                // as a pattern.
                0 -> validationRegex = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("validationRegex", "validationRegex", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an input of {} the loop does nothing, so building the rule fails with
        // missingProperty for validationRegex.
        return MsisdnValidationRule(
                validationRegex ?: throw
                        Util.missingProperty("validationRegex", "validationRegex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsisdnValidationRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has exactly one key, so {"validationRegex":"x","extra":1} is written back
        // as {"validationRegex":"x"}.
        writer.beginObject()
        writer.name("validationRegex")
        stringAdapter.toJson(writer, value_.validationRegex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MsisdnValidationRule)"
}
