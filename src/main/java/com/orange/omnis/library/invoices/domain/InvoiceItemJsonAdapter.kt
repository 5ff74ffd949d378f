/*
 * Converts InvoiceItem to and from a JSON object with "label" and "price" keys, handing each value
 * to an adapter obtained from moshi at construction. Writing rejects a null item. Reading accepts
 * the keys in any order and ignores unknown ones. It defaults a missing label to an empty string
 * and a missing price to Quantity(), but throws when either key holds a JSON null.
 */
package com.orange.omnis.library.invoices.domain

import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi adapter for serialisation and deserialisation of [InvoiceItem].
 */
class InvoiceItemJsonAdapter (moshi: Moshi) : JsonAdapter<InvoiceItem>() {
    /**
     * The index order here must match the 0 and 1 branches of the selectName switch in fromJson.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("label", "price")
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val quantityAdapter : JsonAdapter<Quantity> = moshi.adapter(Quantity::class.java, emptySet(), "price")

    override fun toJson(writer: JsonWriter, invoiceItem: InvoiceItem?) {
        if (invoiceItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, invoiceItem.label)
        writer.name("price")
        quantityAdapter.toJson(writer, invoiceItem.price)
        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): InvoiceItem? {
        reader.beginObject()
        var label: String? = null
        var price: Quantity? = null
        while (reader.hasNext()) {
            // Names not in options give -1; that branch calls skipName() and skipValue() and the loop continues.
            when(reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> price = quantityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Fee"} yields the label Fee with a default Quantity().
        return InvoiceItem(label?:"", price?: Quantity())
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceItem)"

}
