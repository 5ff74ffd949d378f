/*
 * Converts InvoiceDto to and from a JSON object with seven keys. Three of them (id, amount, date)
 * are required non-null strings. The other four accept null or may be absent. Values are read with
 * three shared adapters chosen by nullability and type. Required fields are checked for null when
 * read and for absence after the object ends. Writing emits all seven keys in declaration order.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceDto>() {
    /**
     * Indexes 0 to 6 follow this order; the required fields sit at 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "date", "dateDetail",
            "status", "invoiceDetailUrl", "urlType")

    /**
     * Shared by id, amount and date, which are all required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by dateDetail and invoiceDetailUrl; values read through it are stored without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dateDetail")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can be read as a null Int for
     * status and urlType.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    /**
     * A repeated key overwrites the earlier value; unknown keys are dropped without error.
     */
    override fun fromJson(reader: JsonReader): InvoiceDto {
        reader.beginObject()
        var id: String? = null
        var amount: String? = null
        var date: String? = null
        var dateDetail: String? = null
        var status: Int? = null
        var invoiceDetailUrl: String? = null
        var urlType: Int? = null
        while (reader.hasNext()) {
            // -1 means the name is not one of the seven options; that name has not been consumed
            // yet.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Rejects {"id":null} at once, with the reader's path in the error.
                    if (id == null) {
                        val ex = Util.unexpectedNull("id", "id", reader)
                        throw ex
                    }
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        val ex = Util.unexpectedNull("amount", "amount", reader)
                        throw ex
                    }
                }
                2 -> {
                    date =
                            stringAdapter.fromJson(reader)
                    if (date == null) {
                        val ex = Util.unexpectedNull("date", "date", reader)
                        throw ex
                    }
                }
                // Optional fields: null and absent give the same result, so they need no checks
                // after the loop.
                3 -> dateDetail = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableIntegerAdapter.fromJson(reader)
                5 -> invoiceDetailUrl = nullableStringAdapter.fromJson(reader)
                6 -> urlType = nullableIntegerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked in the order id, amount, date, so an object missing both amount and date reports
        // amount.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        // By this point id, amount and date are known to be non-null, so they fit the non-null
        // constructor parameters.
        return InvoiceDto(
                id = id,
                amount = amount,
                date = date,
                dateDetail = dateDetail,
                status = status,
                invoiceDetailUrl = invoiceDetailUrl,
                urlType = urlType
        )
    }

    /**
     * Refuses a null value; wrap the adapter with nullSafe() to write nullable invoices.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("dateDetail")
        // Optional fields are passed to their adapters even when null, so their keys are named the
        // same way as the required ones.
        nullableStringAdapter.toJson(writer, value.dateDetail)
        writer.name("status")
        nullableIntegerAdapter.toJson(writer, value.status)
        writer.name("invoiceDetailUrl")
        nullableStringAdapter.toJson(writer, value.invoiceDetailUrl)
        writer.name("urlType")
        nullableIntegerAdapter.toJson(writer, value.urlType)
        writer.endObject()
    }



    /**
     * Fixed label for this adapter when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InvoiceDto)"
}
