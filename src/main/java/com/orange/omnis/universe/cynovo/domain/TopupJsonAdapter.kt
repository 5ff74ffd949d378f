/*
 * Converts a JSON object with a currency-amounts list and a validation rule into a Topup and back.
 * fromJson walks the keys once, passing each value to an adapter built from the Moshi instance at
 * construction, then checks both values after the object closes. toJson writes the two values in
 * the same fixed order.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopupJsonAdapter(moshi: Moshi) : JsonAdapter<Topup>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountsByCurrency",
        "msisdnValidationRule"
    )

    /**
     * The list adapter comes from a parameterized List type, so each element is read by whatever
     * TopupOMAmountsByCurrency adapter Moshi resolves.
     */
    private val amountsByCurrencyAdapter: JsonAdapter<List<TopupOMAmountsByCurrency>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TopupOMAmountsByCurrency::class.java), emptySet(),"amountsByCurrency")
    private val msisdnValidationRuleAdapter: JsonAdapter<MsisdnValidationRule> = moshi.adapter(
        MsisdnValidationRule::class.java, emptySet(), "msisdnValidationRule")

    /**
     * Both properties are required. A JSON null throws unexpectedNull on the spot, a missing key
     * throws missingProperty after endObject, and unknown keys are skipped; an empty array is
     * accepted.
     */
    override fun fromJson(reader: JsonReader): Topup {
        var amountsByCurrency: List<TopupOMAmountsByCurrency>? = null
        var msisdnValidationRule: MsisdnValidationRule? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amountsByCurrency = amountsByCurrencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountsByCurrency", "amountsByCurrency", reader)
                1 -> msisdnValidationRule = msisdnValidationRuleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("msisdnValidationRule", "msisdnValidationRule", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Topup(
            amountsByCurrency ?: throw Util.missingProperty("amountsByCurrency", "amountsByCurrency", reader),
            msisdnValidationRule ?: throw Util.missingProperty("msisdnValidationRule", "msisdnValidationRule", reader)
        )
    }

    /**
     * Rejects a null Topup instead of writing a JSON null, so callers that need null output wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Topup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("amountsByCurrency")
        amountsByCurrencyAdapter.toJson(writer, value.amountsByCurrency)

        writer.name("msisdnValidationRule")
        msisdnValidationRuleAdapter.toJson(writer, value.msisdnValidationRule)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Topup)"

}
