/*
 * Turns a JSON object into a CynoVoConfiguration and back. Keys are matched by their position in a
 * fixed name table, and each value goes to a per-type adapter taken from Moshi at construction.
 * Reading fills local holders and uses a bit mask to record whether the optional key appeared.
 * After the object closes, it checks the three required values and picks either the primary
 * constructor or a reflective one that applies the Kotlin default. The reflective constructor is
 * looked up lazily and cached in a volatile field shared by all calls, and writing emits all four
 * keys in declaration order.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes CynoVoConfiguration; the first three properties are required and
 * internationalTransfer is optional.
 */
class CynoVoConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CynoVoConfiguration>() {

    /**
     * Order matters because selectName returns the index of the matched name in this list, so the
     * branches 0 to 3 in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unifiedTag",
        "nationalTransfer",
        "topup",
        "internationalTransfer"
    )

    /**
     * The third argument names the property for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unifiedTag")
    private val nationalTransferAdapter: JsonAdapter<NationalTransfer> = moshi.adapter(NationalTransfer::class.java, emptySet(), "nationalTransfer")
    private val topupAdapter: JsonAdapter<Topup> = moshi.adapter(Topup::class.java, emptySet(), "topup")
    /**
     * Typed as nullable because internationalTransfer may hold null, so a JSON null read here is
     * stored as is rather than rejected.
     */
    private val internationalTransferAdapter: JsonAdapter<InternationalTransfer?> = moshi.adapter(InternationalTransfer::class.java, emptySet(), "internationalTransfer")

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A null for a required key
     * fails at once with unexpectedNull, while an absent required key fails with missingProperty
     * only after endObject.
     */
    override fun fromJson(reader: JsonReader): CynoVoConfiguration {
        var unifiedTag: String? = null
        var nationalTransfer: NationalTransfer? = null
        var topup: Topup? = null
        var internationalTransfer: InternationalTransfer? = null

        reader.beginObject()
        // Bit 3 (value 8) stands for the fourth constructor parameter, internationalTransfer.
        // Starting at -1 sets every bit, meaning use the default unless the key is seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unifiedTag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unifiedTag", "unifiedTag", reader)
                1 -> nationalTransfer = nationalTransferAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nationalTransfer", "nationalTransfer", reader)
                2 -> topup = topupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topup", "topup", reader)
                3 -> {
                    internationalTransfer = internationalTransferAdapter.fromJson(reader)
                    // Clear the default bit: the value was given explicitly, even if null
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: with the key present, -1 and 0xfffffff7 gives 0xfffffff7 (-9), so the plain
        // constructor runs. With the key absent the mask stays -1 and the default path below is
        // taken.
        if (mask0 == 0xfffffff7.toInt()) {
            return CynoVoConfiguration(
                unifiedTag ?: throw Util.missingProperty("unifiedTag", "unifiedTag", reader),
                nationalTransfer ?: throw Util.missingProperty("nationalTransfer", "nationalTransfer", reader),
                topup ?: throw Util.missingProperty("topup", "topup", reader),
                internationalTransfer = internationalTransfer
            )
        } else {
            // Use the synthetic defaults constructor so missing optional values get their defaults
            val localConstructor = constructorRef ?: CynoVoConfiguration::class.java.getDeclaredConstructor(
                String::class.java,
                NationalTransfer::class.java,
                Topup::class.java,
                InternationalTransfer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // their defaults, and null fills the marker parameter.
            return localConstructor.newInstance(
                unifiedTag ?: throw Util.missingProperty("unifiedTag", "unifiedTag", reader),
                nationalTransfer ?: throw Util.missingProperty("nationalTransfer", "nationalTransfer", reader),
                topup ?: throw Util.missingProperty("topup", "topup", reader),
                internationalTransfer,
                mask0,
                null
            )
        }
    }

    /**
     * Every key, including internationalTransfer when it is null, is written in constructor order,
     * and a null top-level value is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: CynoVoConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("unifiedTag")
        stringAdapter.toJson(writer, value.unifiedTag)

        writer.name("nationalTransfer")
        nationalTransferAdapter.toJson(writer, value.nationalTransfer)

        writer.name("topup")
        topupAdapter.toJson(writer, value.topup)

        writer.name("internationalTransfer")
        internationalTransferAdapter.toJson(writer, value.internationalTransfer)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CynoVoConfiguration)"

    /**
     * Filled on the first use of the default path. If two threads race, each does the lookup and
     * either result is kept, since both describe the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CynoVoConfiguration>? = null

}
