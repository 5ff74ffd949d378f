/*
 * Converts a Corridors value to and from a JSON object with four string properties and two string
 * lists, using delegate adapters fetched once from the Moshi instance at construction. fromJson
 * collects keys in any order into nullable locals and builds the Corridors only after the object
 * closes. toJson writes the six keys back in a fixed order, so unknown keys seen on read are
 * dropped.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CorridorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Corridors>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson rely on
     * this order. Reordering names without renumbering the branches sends values to the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("e164Template",
            "validationRegex", "displayTemplate", "countryIsoCode", "receiverCurrencies",
            "senderCurrencies")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "e164Template")

    /**
     * One List<String> adapter serves both currency lists. An empty JSON array gives an empty
     * list, which passes the required checks.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "receiverCurrencies")

    override fun fromJson(reader: JsonReader): Corridors {
        var e164Template: String? = null
        var validationRegex: String? = null
        var displayTemplate: String? = null
        var countryIsoCode: String? = null
        var receiverCurrencies: List<String>? = null
        var senderCurrencies: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For a key outside options, selectName returns -1 without consuming the name, so the
            // -1 branch skips the name and then the whole value, nested objects included. A
            // repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                // A key present with JSON null fails here, while the loop is still running, with a
                // JsonDataException naming the property.
                0 -> e164Template = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("e164Template", "e164Template", reader)
                1 -> validationRegex = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("validationRegex", "validationRegex", reader)
                2 -> displayTemplate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayTemplate", "displayTemplate", reader)
                3 -> countryIsoCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countryIsoCode", "countryIsoCode", reader)
                4 -> receiverCurrencies = stringListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("receiverCurrencies", "receiverCurrencies",
                                reader)
                5 -> senderCurrencies = stringListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("senderCurrencies", "senderCurrencies",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. An object with five keys but no
        // senderCurrencies is read to the end and then fails for senderCurrencies. If several keys
        // are absent, the first in constructor order is reported.
        return Corridors(
                e164Template ?:
                        throw Util.missingProperty("e164Template", "e164Template", reader),
                validationRegex ?:
                        throw Util.missingProperty("validationRegex", "validationRegex", reader),
                displayTemplate ?:
                        throw Util.missingProperty("displayTemplate", "displayTemplate", reader),
                countryIsoCode ?:
                        throw Util.missingProperty("countryIsoCode", "countryIsoCode", reader),
                receiverCurrencies ?:
                        throw Util.missingProperty("receiverCurrencies", "receiverCurrencies",
                                reader),
                senderCurrencies ?:
                        throw Util.missingProperty("senderCurrencies", "senderCurrencies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Corridors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e164Template")
        stringAdapter.toJson(writer, value_.e164Template)
        writer.name("validationRegex")
        stringAdapter.toJson(writer, value_.validationRegex)
        writer.name("displayTemplate")
        stringAdapter.toJson(writer, value_.displayTemplate)
        writer.name("countryIsoCode")
        stringAdapter.toJson(writer, value_.countryIsoCode)
        writer.name("receiverCurrencies")
        stringListAdapter.toJson(writer, value_.receiverCurrencies)
        writer.name("senderCurrencies")
        stringListAdapter.toJson(writer, value_.senderCurrencies)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Corridors)"
}
