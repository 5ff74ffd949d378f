/*
 * Converts UserOMBalanceAccount to and from a JSON object with three string properties: origin,
 * currency and walletType. All three are required and must not be null. Reading matches each key
 * against the options table and stores the value in a local. The object is built only after the
 * closing brace. Writing emits the same three keys in fixed order through one shared string
 * adapter.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserOMBalanceAccountJsonAdapter(moshi: Moshi) : JsonAdapter<UserOMBalanceAccount>() {
    /**
     * The key order here sets the index selectName returns, so the when branches below must change
     * along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin", "currency",
        "walletType")

    /**
     * One non-null String adapter serves all three properties. The "origin" argument only names
     * the property in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "origin")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("UserOMBalanceAccount").append(')') }

    override fun fromJson(reader: JsonReader): UserOMBalanceAccount {
        var origin: String? = null
        var currency: String? = null
        var walletType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is unknown. Its name and value are skipped, so extra
            // fields in the JSON don't fail the parse.
            when (reader.selectName(this.options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, but an absent key is only caught after the
                // loop. If a key repeats, the later value overwrites the earlier one.
                0 -> origin = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("origin", "origin", reader)
                1 -> currency = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("currency", "currency", reader)
                2 -> walletType = this.stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("walletType", "walletType", reader)
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null and throws missingProperty here, after
        // endObject has consumed the whole object.
        return UserOMBalanceAccount(
            origin ?: throw Util.missingProperty("origin", "origin", reader),
            currency ?: throw Util.missingProperty("currency", "currency",
                reader),
            walletType ?: throw Util.missingProperty("walletType", "walletType",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOMBalanceAccount?) {
        if (value == null) {
            // This method refuses a null value instead of writing JSON null. Callers that need
            // null support must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        this.stringAdapter.toJson(writer, value.origin)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value.currency)
        writer.name("walletType")
        this.stringAdapter.toJson(writer, value.walletType)
        writer.endObject()
    }
}
