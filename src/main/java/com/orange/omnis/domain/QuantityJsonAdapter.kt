/*
 * Converts Quantity to and from a JSON object with "value" and "unit" keys, passing each field to
 * an adapter the given Moshi instance supplies. fromJson accepts keys in any order, skips unknown
 * ones and clears one bit of a mask for each key it reads. When both keys are present it calls the
 * Quantity constructor directly. Otherwise it reflectively calls Kotlin's defaults constructor
 * with the mask, so each parameter whose bit is still set takes its declared default. toJson
 * always writes both keys.
 */
package com.orange.omnis.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuantityJsonAdapter(moshi: Moshi) : JsonAdapter<Quantity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.java, emptySet(), "value")

    private val unitAdapter: JsonAdapter<DomainUnit> = moshi.adapter(
            DomainUnit::class.java, emptySet(), "unit")

    @Volatile
    private var cachedConstructor: Constructor<Quantity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Quantity" + ")"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Quantity {
        var value_: Double? = 0.0
        var unit: DomainUnit? = null
        // Bit 1 stands for value and bit 2 for unit, and a cleared bit means that key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, so this branch runs only when both keys were read.
        return if (mask0 == -4) {
            Quantity(
                    value = value_!!,
                    unit = unit as DomainUnit
            )
        } else {
            val localConstructor: Constructor<Quantity> = this.cachedConstructor ?: Quantity::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, DomainUnit::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(value_, unit, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Quantity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("unit")
        unitAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
