/*
 * Converts InvoiceDetailDto to and from a JSON object whose keys are invoiceSubsections,
 * invoiceUrl and paymentUrl. Reading walks the object's keys once, hands each known value to a
 * nested adapter from the Moshi instance, and checks only afterwards that the required list was
 * present. The two link fields share one adapter because they have the same type. Writing emits
 * the same three keys in a fixed order. The adapter holds no state between calls apart from
 * adapters built once in the constructor.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceDetailDto>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson (0, 1, 2), so adding or
     * reordering names must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoiceSubsections",
            "invoiceUrl", "paymentUrl")

    /**
     * The list element type is passed as a parameterized type, so Moshi can pick an adapter for
     * List of InvoiceSubsectionDto rather than a raw List.
     */
    private val invoiceSubsectionsAdapter: JsonAdapter<List<InvoiceSubsectionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceSubsectionDto::class.java),
            emptySet(), "invoiceSubsections")

    private val invoiceUrlDetailsAdapter: JsonAdapter<InvoiceUrlDetailsDto> =
            moshi.adapter(InvoiceUrlDetailsDto::class.java, emptySet(), "invoiceUrl")

    /**
     * Unknown keys are skipped, and a repeated known key keeps its last value; the result always
     * has a non-null subsection list, while absent or null link fields stay null.
     */
    override fun fromJson(reader: JsonReader): InvoiceDetailDto {
        reader.beginObject()
        var invoiceSubsections: List<InvoiceSubsectionDto>? = null
        var invoiceUrl: InvoiceUrlDetailsDto? = null
        var paymentUrl: InvoiceUrlDetailsDto? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    invoiceSubsections =
                            invoiceSubsectionsAdapter.fromJson(reader)
                    // A JSON null for the required list is rejected at once, naming the key and
                    // the reader's current path.
                    if (invoiceSubsections == null) {
                        val ex = Util.unexpectedNull("invoiceSubsections",
                                "invoiceSubsections", reader)
                        throw ex
                    }
                }
                // Link values are stored as read, with no null check, so an explicit null and an
                // absent key both end as null.
                1 -> invoiceUrl = invoiceUrlDetailsAdapter.fromJson(reader)
                2 -> paymentUrl = invoiceUrlDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence can be detected only after the whole object is read; for example,
        // {"invoiceUrl":null} reaches here with the list still null and fails.
        if (invoiceSubsections == null) {
            throw Util.missingProperty("invoiceSubsections", "invoiceSubsections", reader)
        }

        return InvoiceDetailDto(
                invoiceSubsections = invoiceSubsections,
                invoiceUrl = invoiceUrl,
                paymentUrl = paymentUrl
        )
    }

    /**
     * A null value is refused; callers writing nullable values wrap the adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceSubsections")
        invoiceSubsectionsAdapter.toJson(writer, value.invoiceSubsections)
        writer.name("invoiceUrl")
        invoiceUrlDetailsAdapter.toJson(writer, value.invoiceUrl)
        writer.name("paymentUrl")
        invoiceUrlDetailsAdapter.toJson(writer, value.paymentUrl)
        writer.endObject()
    }


    /**
     * Gives a fixed label for this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InvoiceDetailDto)"
}
