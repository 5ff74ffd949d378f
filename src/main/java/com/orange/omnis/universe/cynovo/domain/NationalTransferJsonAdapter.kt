/*
 * Converts a NationalTransfer to and from a JSON object holding a nested msisdnValidationRule
 * object and an amountMultipleOf list of currency amounts. Parsing of the nested object and of
 * each list element is handed to adapters that the Moshi instance supplies for
 * MsisdnValidationRule and CurrencyAmount. Failures inside them propagate out of fromJson.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NationalTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalTransfer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msisdnValidationRule",
            "amountMultipleOf")

    /**
     * Looked up once at construction, this is whatever adapter the Moshi instance holds for
     * MsisdnValidationRule. It consumes the whole nested object from the reader.
     */
    private val msisdnValidationRuleAdapter: JsonAdapter<MsisdnValidationRule> =
            moshi.adapter(MsisdnValidationRule::class.java, emptySet(),
            "msisdnValidationRule")

    private val currencyAmountListAdapter: JsonAdapter<List<CurrencyAmount>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyAmount::class.java),
            emptySet(), "amountMultipleOf")

    override fun fromJson(reader: JsonReader): NationalTransfer {
        var msisdnValidationRule: MsisdnValidationRule? = null
        var amountMultipleOf: List<CurrencyAmount>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the nested adapter requires validationRegex and it is absent, the error is
                // raised inside that adapter while this key is read, before the checks below are
                // reached.
                0 -> msisdnValidationRule = msisdnValidationRuleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("msisdnValidationRule", "msisdnValidationRule",
                                reader)
                1 -> amountMultipleOf = currencyAmountListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amountMultipleOf", "amountMultipleOf", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must be present and non-null, but amountMultipleOf may be an empty array.
        return NationalTransfer(
                msisdnValidationRule ?: throw
                        Util.missingProperty("msisdnValidationRule", "msisdnValidationRule",
                                reader),
                amountMultipleOf ?:
                        throw Util.missingProperty("amountMultipleOf", "amountMultipleOf", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NationalTransfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdnValidationRule")
        msisdnValidationRuleAdapter.toJson(writer, value_.msisdnValidationRule)
        writer.name("amountMultipleOf")
        currencyAmountListAdapter.toJson(writer, value_.amountMultipleOf)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NationalTransfer)"
}
