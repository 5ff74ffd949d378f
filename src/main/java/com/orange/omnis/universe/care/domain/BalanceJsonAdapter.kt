/*
 * Reads and writes a Balance as a JSON object with ten named fields, using one Moshi adapter per
 * field type. fromJson walks the object once. It stores each recognised field in a local and
 * clears that field's bit in an Int mask, and it skips unknown names. When every field was present
 * it calls Balance's constructor directly. Otherwise it reflectively calls the constructor that
 * takes the mask, which fills in defaults for the fields whose bits are still set, and it caches
 * that constructor for later calls. toJson writes the same ten names back, so its output can be
 * read again by fromJson.
 */
package com.orange.omnis.universe.care.domain

import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import java.util.EnumSet
import app.care.plans.model.BalanceCategory
import app.care.plans.model.BalanceGroup

/**
 * [Moshi][com.squareup.moshi.Moshi] adapter for [Balance].
 */
@Suppress("DEPRECATION", "unused")
internal class BalanceJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<Balance>() {

    // Lazily resolved constructor taking the defaults mask, reused across calls
    @Volatile
    private var cachedConstructor: Constructor<Balance>? = null

    /**
     * Each name's index here is the value selectName returns in fromJson and also the bit position
     * (1 shl index) cleared in the mask, so reordering or inserting names means changing both the
     * when branches and the hard-coded mask constants.
     */
    private val options: JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "name",
        "consumedQuantity",
        "remainingQuantity",
        "unlimited",
        "isTransferable",
        "isOption",
        "info",
        "refreshDate",
        "groups",
        "balanceCategory"
    )

    /**
     * Also used for "info", since both fields are nullable strings.
     */
    private val nameAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    /**
     * Serves both consumedQuantity and remainingQuantity.
     */
    private val quantityAdapter: com.squareup.moshi.JsonAdapter<Quantity?> =
        moshi.adapter(
            Quantity::class.java,
            kotlin.collections.emptySet(),
            "consumedQuantity"
        )

    /**
     * Serves all three Boolean fields; fromJson treats a JSON null from it as an error rather than
     * falling back to a default.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            kotlin.collections.emptySet(),
            "unlimited"
        )

    private val dateAdapter: com.squareup.moshi.JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            kotlin.collections.emptySet(),
            "refreshDate"
        )

    /**
     * Built from the parameterized type EnumSet<BalanceGroup> so Moshi resolves the element type
     * instead of a raw EnumSet.
     */
    private val groupsAdapter: com.squareup.moshi.JsonAdapter<EnumSet<BalanceGroup>> =
        moshi.adapter(
            Types.newParameterizedType(
                EnumSet::class.java,
                BalanceGroup::class.java
            ),
            kotlin.collections.emptySet(),
            "groups"
        )

    private val balanceCategoryAdapter: com.squareup.moshi.JsonAdapter<BalanceCategory?> =
        moshi.adapter(
            BalanceCategory::class.java,
            kotlin.collections.emptySet(),
            "balanceCategory"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Balance)"

    override fun fromJson(reader: JsonReader): Balance? {
        var name: String? = null
        var consumedQuantity: Quantity? = null
        var remainingQuantity: Quantity? = null
        // Non-null starting values for the booleans keep the later !! and the reflective call from
        // seeing null when a field is absent; the constructor ignores these values for any field
        // whose mask bit is still set.
        var unlimited: Boolean? = false
        var isTransferable: Boolean? = false
        var isOption: Boolean? = false
        var info: String? = null
        var refreshDate: Date? = null
        var groups: EnumSet<BalanceGroup>? = null
        var balanceCategory: BalanceCategory? = null

        reader.beginObject()
        // Starts with all 32 bits set, and reading option i clears bit i. Example: an object with
        // only "name" and "refreshDate" clears bits 0 and 7, giving -1 and ~1 and ~128 = -130.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options give -1; both the name and its value must be consumed
                    // so the reader is positioned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    consumedQuantity = this.quantityAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    remainingQuantity = this.quantityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null for a non-null field fails at once with an error naming the
                    // field and the reader path, instead of deferring to a default.
                    unlimited = this.booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "unlimited",
                            "unlimited",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    isTransferable = this.booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "isTransferable",
                            "isTransferable",
                            reader
                        )
                    mask = mask and 16.inv()
                }
                5 -> {
                    isOption = this.booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "isOption",
                            "isOption",
                            reader
                        )
                    mask = mask and 32.inv()
                }
                6 -> {
                    // Shares the String adapter with name but clears its own bit, 64.
                    info = this.nameAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    refreshDate = this.dateAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "refreshDate",
                            "refreshDate",
                            reader
                        )
                    mask = mask and 128.inv()
                }
                8 -> {
                    groups = this.groupsAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "groups",
                            "groups",
                            reader
                        )
                    mask = mask and 256.inv()
                }
                9 -> {
                    balanceCategory = this.balanceCategoryAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all ten low bits of -1 leaves -1024 (the same as ~1023), so this branch runs
        // only when every name appeared, even if nullable ones were null. The !! and casts hold
        // here because the required fields already threw on null.
        val result: Balance = if (mask == -1024) {
            Balance(
                name,
                consumedQuantity,
                remainingQuantity,
                unlimited!!,
                isTransferable!!,
                isOption!!,
                info,
                refreshDate as Date,
                groups as EnumSet<BalanceGroup>,
                balanceCategory
            )
        } else {
            // Looks up the constructor that takes the ten field types, then an Int mask, then the
            // marker type. Booleans use the primitive class to match non-null Kotlin Boolean
            // parameters. Two threads racing here only repeat the lookup before one of them stores
            // its result.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Balance> =
                this.cachedConstructor ?: Balance::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Quantity::class.java,
                        Quantity::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Date::class.java,
                        EnumSet::class.java,
                        BalanceCategory::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.cachedConstructor = it
                    }

            // The trailing null fills the marker slot. Arguments whose mask bit is still set are
            // replaced inside the constructor by the parameter defaults, so placeholder values
            // passed for absent fields are not kept.
            localConstructor.newInstance(
                name,
                consumedQuantity,
                remainingQuantity,
                unlimited,
                isTransferable,
                isOption,
                info,
                refreshDate,
                groups,
                balanceCategory,
                mask,
                null
            )
        }
        return result
    }

    /**
     * A null Balance throws instead of writing JSON null; callers needing null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Balance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written on each call, including nullable ones holding null; whether those
        // appear in the output depends on the writer's null handling.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("consumedQuantity")
        quantityAdapter.toJson(writer, value_.consumedQuantity)

        writer.name("remainingQuantity")
        quantityAdapter.toJson(writer, value_.remainingQuantity)

        writer.name("unlimited")
        booleanAdapter.toJson(writer, value_.unlimited)

        writer.name("isTransferable")
        booleanAdapter.toJson(writer, value_.isTransferable)

        writer.name("isOption")
        booleanAdapter.toJson(writer, value_.isOption)

        writer.name("info")
        nameAdapter.toJson(writer, value_.info)

        writer.name("refreshDate")
        dateAdapter.toJson(writer, value_.refreshDate)

        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)

        writer.name("balanceCategory")
        balanceCategoryAdapter.toJson(writer, value_.balanceCategory)

        writer.endObject()
    }
}
