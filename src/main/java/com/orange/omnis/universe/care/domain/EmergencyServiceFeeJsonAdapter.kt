/*
 * Converts EmergencyServiceFee to and from JSON with Moshi. fromJson reads label and price and
 * clears one mask bit for each field it sees. It uses the two-argument constructor when both
 * fields arrived and the Kotlin defaults constructor otherwise, so missing fields take their
 * declared defaults. toJson always writes both fields.
 */
package com.orange.omnis.universe.care.domain

import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmergencyServiceFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmergencyServiceFee>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "price")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val priceAdapter: JsonAdapter<Quantity?> = moshi.adapter(Quantity::class.java,
        emptySet(), "price")

    @Volatile
    private var cachedConstructor: Constructor<EmergencyServiceFee>? = null

    override fun fromJson(reader: JsonReader): EmergencyServiceFee {
        reader.beginObject()

        var label: String? = null
        var price: Quantity? = null
        var constructorDone = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                    // 0xfffffffe clears only bit 0, recording that label was read; 0xfffffffd
                    // below does the same for price with bit 1.
                    constructorDone = constructorDone and 0xfffffffe.toInt()
                }
                1 -> {
                    price = priceAdapter.fromJson(reader)
                    constructorDone = constructorDone and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val emergencyServiceFee: EmergencyServiceFee;
        // 0xfffffffc means both bits are clear. For example, JSON holding only price leaves the
        // mask at 0xfffffffd, so the reflective path runs and label gets its declared default.
        if (constructorDone == 0xfffffffc.toInt()) {
            emergencyServiceFee = EmergencyServiceFee(
                label as String,
                price
            )
        } else {
            // Found once by reflection and cached; the trailing Int parameter carries the mask,
            // and the marker argument is passed as null.
            val localConstructor: Constructor<EmergencyServiceFee> =
                this.cachedConstructor ?: EmergencyServiceFee::class.java.getDeclaredConstructor(
                    String::class.java, Quantity::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            emergencyServiceFee = localConstructor.newInstance(
                label,
                price,
                constructorDone,
                null
            )
        }

        return emergencyServiceFee
    }

    override fun toJson(writer: JsonWriter, value: EmergencyServiceFee?) {
        // A null fee is rejected; wrapping the adapter with nullSafe() lets null values be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)

        writer.name("price")
        priceAdapter.toJson(writer, value.price)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmergencyServiceFee)"
}
