/*
 * Converts InvoiceDetailElementDto to and from a JSON object with two required string keys, label
 * and value. fromJson reads keys in any order, skips unknown ones and enforces non-null values in
 * two stages: once when a key is read, and once after the object closes. toJson writes both keys
 * in a fixed order. One string adapter serves both fields.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceDetailElementDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceDetailElementDto>() {
    /**
     * Index 0 is label and index 1 is value, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    /**
     * One adapter handles both fields because both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The local is called value__ so it stays apart from the JSON key; error messages report that
     * local name and the JSON name "value".
     */
    override fun fromJson(reader: JsonReader): InvoiceDetailElementDto {
        reader.beginObject()
        var label: String? = null
        var value__: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // An explicit JSON null for label fails here instead of reaching the non-null
                    // constructor parameter.
                    if (label == null) {
                        val ex = Util.unexpectedNull("label",
                                "label", reader)
                        throw ex
                    }
                }
                1 -> {
                    value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        val ex = Util.unexpectedNull("value__",
                                "value", reader)
                        throw ex
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Total"} gets past the loop but fails at the value check below,
        // because value__ was never set.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (value__ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return InvoiceDetailElementDto(
                label = label,
                value = value__
        )
    }

    /**
     * Nulls are refused rather than written; nullable writes go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InvoiceDetailElementDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }



    /**
     * Fixed label used when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InvoiceDetailElementDto)"
}
