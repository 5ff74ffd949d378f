/*
 * Reads and writes EmergencyService objects as JSON objects with eight keys through Moshi.
 * fromJson accepts the keys in any order and hands each value to a child adapter taken once from
 * the Moshi instance. It records in a bit mask which keys were seen. The mask then decides between
 * a direct constructor call and Kotlin's default-argument constructor; that constructor is found
 * by reflection once and cached in a volatile field. toJson writes all eight keys in a fixed
 * order.
 */
package com.orange.omnis.universe.care.domain

import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.care.plans.model.BalanceKind as EmergencyServiceType

/**
 * GeneratedJsonAdapter for [EmergencyService]
 */
class EmergencyServiceJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyService>() {
    /**
     * The order of this list fixes the index that selectName returns, so the branches in fromJson
     * must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subtype", "volume",
            "price", "validity", "fees")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<EmergencyServiceType> = moshi.adapter(EmergencyServiceType::class.java, emptySet(), "type")

    private val subtypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtype")

    private val quantityAdapter: JsonAdapter<Quantity> = moshi.adapter(Quantity::class.java, emptySet(), "volume")

    private val feesAdapter: JsonAdapter<List<EmergencyServiceFee>> = moshi.adapter(Types.newParameterizedType(List::class.java, EmergencyServiceFee::class.java),
            emptySet(), "fees")

    override fun toString(): String = "GeneratedJsonAdapter(EmergencyService)"

    override fun fromJson(reader: JsonReader): EmergencyService {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: EmergencyServiceType? = null
        var subtype: String? = null
        var volume: Quantity? = null
        var price: Quantity? = null
        var validity: String? = null
        var fees: List<EmergencyServiceFee>? = null
        // Starts with all 32 bits set. Each key read clears its own bit, id as bit 0 up to fees as
        // bit 7. After every key has been read, mask0 is 0xFFFFFF00; any key still missing leaves
        // its bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required property fails here, so it never reaches the
                    // constructor.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // subtype, volume and price accept null, and their bits are still cleared. An
                    // explicit null is therefore passed on and does not trigger the property's
                    // default.
                    subtype = subtypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    volume = quantityAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    price = quantityAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    validity = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("validity", "validity", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    fees = feesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fees", "fees", reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: with all eight keys present, mask0 is 0xFFFFFF00 and the plain constructor
        // runs; the casts hold because the required keys rejected null. If only validity is
        // absent, bit 6 stays set (0xFFFFFF40), so the other branch runs.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            EmergencyService(id as String, name as String, type as EmergencyServiceType, subtype, volume, price,
                    validity as String, fees as List<EmergencyServiceFee>)
        } else {
            // The parameter list is the primary constructor's, followed by the Int mask and the
            // marker argument that Kotlin's default-argument constructor takes. It is resolved on
            // first need and reused afterwards.
            val constructorRef = EmergencyService::class.java.let {
                this.constructor
                        ?: it.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                EmergencyServiceType::class.java,
                                String::class.java,
                                Quantity::class.java,
                                Quantity::class.java,
                                String::class.java,
                                List::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructor = it
                        }
            }

            // Parameters that declare a default and whose bit is still set in mask0 receive that
            // default in place of the value passed here. The trailing null fills the marker
            // parameter.
            constructorRef.newInstance(
                    id,
                    name,
                    type,
                    subtype,
                    volume,
                    price,
                    validity,
                    fees,
                    mask0,
                    null
            )
        }
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by the others. Two threads racing on
     * first use may both do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructor: Constructor<EmergencyService>? = null

    override fun toJson(writer: JsonWriter, value_: EmergencyService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all eight keys in this order, using the same names that fromJson
        // accepts.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("subtype")
        subtypeAdapter.toJson(writer, value_.description)

        writer.name("volume")
        quantityAdapter.toJson(writer, value_.setupFee)

        writer.name("price")
        quantityAdapter.toJson(writer, value_.monthlyFee)

        writer.name("validity")
        stringAdapter.toJson(writer, value_.validity)

        writer.name("fees")
        feesAdapter.toJson(writer, value_.fees)

        writer.endObject()
    }
}
