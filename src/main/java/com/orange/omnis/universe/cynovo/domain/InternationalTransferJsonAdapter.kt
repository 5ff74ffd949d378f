/*
 * Converts an InternationalTransfer to and from JSON with a boolean flag, a list of currency
 * amounts and a list of corridors. Both lists go through list adapters that the Moshi instance
 * builds around whatever adapters it holds for CurrencyAmount and Corridors. Each element's rules,
 * such as required keys, therefore come from those element adapters. All three keys are required,
 * and unknown keys are skipped.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalTransfer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled",
            "amountMultipleOf", "corridors")

    /**
     * Requested for the primitive boolean type, so isEnabled must be a real true or false. A JSON
     * null is rejected rather than read as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isEnabled")

    private val currencyAmountListAdapter: JsonAdapter<List<CurrencyAmount>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyAmount::class.java),
            emptySet(), "amountMultipleOf")

    private val corridorsListAdapter: JsonAdapter<List<Corridors>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Corridors::class.java), emptySet(),
            "corridors")

    override fun fromJson(reader: JsonReader): InternationalTransfer {
        // Boolean? rather than Boolean lets null stand for a key that never appeared, since false
        // is a valid value that must not count as absent.
        var isEnabled: Boolean? = null
        var amountMultipleOf: List<CurrencyAmount>? = null
        var corridors: List<Corridors>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                1 -> amountMultipleOf = currencyAmountListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amountMultipleOf", "amountMultipleOf", reader)
                2 -> corridors = corridorsListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("corridors", "corridors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array for amountMultipleOf or corridors passes and gives an empty list. Only an
        // absent or null key fails.
        return InternationalTransfer(
                isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled",
                        reader),
                amountMultipleOf ?:
                        throw Util.missingProperty("amountMultipleOf", "amountMultipleOf", reader),
                corridors ?: throw Util.missingProperty("corridors", "corridors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InternationalTransfer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("amountMultipleOf")
        currencyAmountListAdapter.toJson(writer, value_.amountMultipleOf)
        writer.name("corridors")
        corridorsListAdapter.toJson(writer, value_.corridors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalTransfer)"
}
