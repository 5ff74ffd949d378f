/*
 * Maps a CurrencyAmount to and from a JSON object holding two string properties, currency and
 * amount, through a single String adapter from the Moshi instance. fromJson accepts the keys in
 * any order and skips unknown ones, and toJson always writes currency then amount.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrencyAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyAmount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    override fun fromJson(reader: JsonReader): CurrencyAmount {
        var currency: String? = null
        var amount: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                // The amount is held as a String. With Moshi's standard String adapter, a JSON
                // number 5 is read as "5" and written back as the string "5", not as a number.
                1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required, and a missing one fails only after the whole object has
        // been consumed.
        return CurrencyAmount(
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrencyAmount)"
}
