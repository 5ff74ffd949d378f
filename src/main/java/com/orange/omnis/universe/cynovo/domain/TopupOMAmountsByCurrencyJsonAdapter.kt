/*
 * Converts a JSON object holding a currency, a step amount and a list of preferred amounts into a
 * TopupOMAmountsByCurrency and back. Values go through three adapters taken from Moshi. fromJson
 * collects them while walking the keys and requires all three after the object ends, and toJson
 * writes them in the same fixed order.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopupOMAmountsByCurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<TopupOMAmountsByCurrency>() {

    /**
     * Each of the three keys is required: a null fails at once and an absent key fails after
     * endObject. Unknown keys are skipped and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TopupOMAmountsByCurrency {
        var currency: String? = null
        var amountMultipleOf: Double? = null
        var preferredAmounts: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> amountMultipleOf = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountMultipleOf", "amountMultipleOf", reader)
                2 -> preferredAmounts = preferredAmountsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferredAmounts", "preferredAmounts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopupOMAmountsByCurrency(
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            amountMultipleOf ?: throw Util.missingProperty("amountMultipleOf", "amountMultipleOf", reader),
            preferredAmounts ?: throw Util.missingProperty("preferredAmounts", "preferredAmounts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TopupOMAmountsByCurrency?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)

        writer.name("amountMultipleOf")
        doubleAdapter.toJson(writer, value.amountMultipleOf)

        writer.name("preferredAmounts")
        preferredAmountsAdapter.toJson(writer, value.preferredAmounts)

        writer.endObject()
    }

    /**
     * Declared after the methods but still initialized during construction before any call, so
     * fromJson can rely on it. Indices 0, 1 and 2 map to the branches above.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "amountMultipleOf",
        "preferredAmounts"
    )

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"currency")
    /**
     * Built for the primitive double type, while the local holder is Double? so that null can mark
     * a key that never appeared.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amountMultipleOf")
    /**
     * Preferred amounts are read as strings, not numbers.
     */
    private val preferredAmountsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "preferredAmounts")

    override fun toString(): String = "GeneratedJsonAdapter(TopupOMAmountsByCurrency)"

}
