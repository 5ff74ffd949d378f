/*
 * Converts BalanceInfoDto to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table by index, collects the values in local
 * variables and builds the DTO after the object closes. toJson writes all twenty fields in one
 * fixed order. The key list, the when branches and the written names must stay in step.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BalanceInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceInfoDto>() {

    /**
     * selectName returns a position in this list, so the fromJson branches depend on this exact
     * order of keys.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "available", "unlimited", "used", "remaining", "availableText", "usedText", "remainingText",
        "nUsed", "nRemaining", "unit", "icon", "title", "shortDescription", "descriptionText",
        "buttonTitle", "buttonid", "buttonType", "status", "transferable", "categoryId"
    )

    /**
     * Shared by all sixteen String fields; the name passed here is only the first field that uses
     * it.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "available"
    )
    /**
     * Uses the boxed Boolean type so the adapter can carry an absent value as null; it serves both
     * unlimited and transferable.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "unlimited"
    )
    /**
     * Boxed Double for nUsed and nRemaining, for the same reason as the Boolean adapter.
     */
    val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "nUsed"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BalanceInfoDto)"

    /**
     * Example: {"buttonid":"b1","extra":5,"nUsed":2.5} gives index 15 for buttonid, so buttonId is
     * "b1". The key extra goes through the -1 branch and is skipped, nUsed is set to 2.5, and the
     * other eighteen fields stay null.
     */
    override fun fromJson(reader: JsonReader): BalanceInfoDto {
        // Throws if the next token does not start an object, so a JSON array or a bare value is
        // rejected here.
        reader.beginObject()

        // Every field starts null, so a key that is absent from the input leaves that property
        // null in the result; no key is required.
        var available: String? = null
        var unlimited: Boolean? = null
        var used: String? = null
        var remaining: String? = null
        var availableText: String? = null
        var usedText: String? = null
        var remainingText: String? = null
        var nUsed: Double? = null
        var nRemaining: Double? = null
        var unit: String? = null
        var icon: String? = null
        var title: String? = null
        var shortDescription: String? = null
        var descriptionText: String? = null
        var buttonTitle: String? = null
        var buttonId: String? = null
        var buttonType: String? = null
        var status: String? = null
        var transferable: Boolean? = null
        var categoryId: String? = null

        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> available = stringAdapter.fromJson(reader)
                1 -> unlimited = booleanAdapter.fromJson(reader)
                2 -> used = stringAdapter.fromJson(reader)
                3 -> remaining = stringAdapter.fromJson(reader)
                4 -> availableText = stringAdapter.fromJson(reader)
                5 -> usedText = stringAdapter.fromJson(reader)
                6 -> remainingText = stringAdapter.fromJson(reader)
                7 -> nUsed = doubleAdapter.fromJson(reader)
                8 -> nRemaining = doubleAdapter.fromJson(reader)
                9 -> unit = stringAdapter.fromJson(reader)
                10 -> icon = stringAdapter.fromJson(reader)
                11 -> title = stringAdapter.fromJson(reader)
                12 -> shortDescription = stringAdapter.fromJson(reader)
                13 -> descriptionText = stringAdapter.fromJson(reader)
                14 -> buttonTitle = stringAdapter.fromJson(reader)
                15 -> buttonId = stringAdapter.fromJson(reader)
                16 -> buttonType = stringAdapter.fromJson(reader)
                17 -> status = stringAdapter.fromJson(reader)
                18 -> transferable = booleanAdapter.fromJson(reader)
                19 -> categoryId = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key must have both its name and its value consumed, or the next
                    // selectName would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return BalanceInfoDto(
            available = available,
            unlimited = unlimited,
            used = used,
            remaining = remaining,
            availableText = availableText,
            usedText = usedText,
            remainingText = remainingText,
            nUsed = nUsed,
            nRemaining = nRemaining,
            unit = unit,
            icon = icon,
            title = title,
            shortDescription = shortDescription,
            descriptionText = descriptionText,
            buttonTitle = buttonTitle,
            buttonId = buttonId,
            buttonType = buttonType,
            status = status,
            transferable = transferable,
            categoryId = categoryId
        )
    }

    /**
     * Writes the keys in declaration order, whatever order the input had; every property goes to
     * its adapter, null ones included.
     */
    override fun toJson(writer: JsonWriter, value_: BalanceInfoDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("available")
        stringAdapter.toJson(writer, value_.available)
        writer.name("unlimited")
        booleanAdapter.toJson(writer, value_.unlimited)
        writer.name("used")
        stringAdapter.toJson(writer, value_.used)
        writer.name("remaining")
        stringAdapter.toJson(writer, value_.remaining)
        writer.name("availableText")
        stringAdapter.toJson(writer, value_.availableText)
        writer.name("usedText")
        stringAdapter.toJson(writer, value_.usedText)
        writer.name("remainingText")
        stringAdapter.toJson(writer, value_.remainingText)
        writer.name("nUsed")
        doubleAdapter.toJson(writer, value_.nUsed)
        writer.name("nRemaining")
        doubleAdapter.toJson(writer, value_.nRemaining)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("shortDescription")
        stringAdapter.toJson(writer, value_.shortDescription)
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value_.buttonTitle)
        // The property buttonId is written under the lowercase key buttonid, which matches index
        // 15 in options, so a written object reads back into the same field.
        writer.name("buttonid")
        stringAdapter.toJson(writer, value_.buttonId)
        writer.name("buttonType")
        stringAdapter.toJson(writer, value_.buttonType)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("transferable")
        booleanAdapter.toJson(writer, value_.transferable)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)

        writer.endObject()
    }
}
