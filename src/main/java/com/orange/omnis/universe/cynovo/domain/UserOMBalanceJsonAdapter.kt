/*
 * Converts UserOMBalance, which holds an account object, a double amount and a long dateTime, to
 * and from JSON. The nested account is handled by whatever adapter Moshi supplies for
 * UserOMBalanceAccount, and numbers go through Moshi's standard adapters. account and amount are
 * required, but dateTime may be absent. When dateTime is absent, the object is built through the
 * class's default-arguments constructor, which is found once by reflection and cached, so the
 * declared default applies instead of 0.
 */
package com.orange.omnis.universe.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserOMBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<UserOMBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account", "amount",
        "dateTime")

    /**
     * This adapter comes from Moshi, so the nested object follows whatever adapter is registered
     * for UserOMBalanceAccount.
     */
    private val accountAdapter: JsonAdapter<UserOMBalanceAccount> =
        moshi.adapter<UserOMBalanceAccount>(UserOMBalanceAccount::class.java, emptySet(), "account")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "dateTime")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
     * threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserOMBalance>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("UserOMBalance").append(')') }

    override fun fromJson(reader: JsonReader): UserOMBalance {
        var account: UserOMBalanceAccount? = null
        var amount: Double? = null
        // 0L is only a placeholder. If dateTime never appears, its mask bit stays set and the
        // constructor replaces the value with the declared default.
        var dateTime: Long = 0L
        reader.beginObject()
        // Bit mask of parameters left to their default values
        var integer = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    account = this.accountAdapter.fromJson(reader)
                            ?:
                            throw Util.unexpectedNull("account", "account", reader)
                }
                1 -> {
                    amount = this.doubleAdapter.fromJson(reader)
                            ?:
                            throw Util.unexpectedNull("amount", "amount", reader)
                }
                2 -> {
                    val dateTimeValue = this.longAdapter.fromJson(reader)
                            ?:
                            throw Util.unexpectedNull("dateTime", "dateTime", reader)
                    dateTime = dateTimeValue.toLong()
                    // Clearing this parameter's bit records that dateTime was read from the JSON.
                    // A repeated key clears the same bit again with no further effect.
                    integer = integer and 4294967291L.toInt()
                }
            }
        }
        reader.endObject()
        // The mask matches this value only when dateTime was read. For example,
        // {"account":{...},"amount":2.5,"dateTime":7} takes the direct constructor call, while the
        // same object without dateTime leaves integer at -1 and takes the reflective branch.
        if (integer == 4294967291L.toInt()) {
            return UserOMBalance(
                account ?: throw Util.missingProperty("account", "account",
                    reader),
                amount ?: throw Util.missingProperty("amount", "amount",
                    reader),
                dateTime)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Looks up the constructor that takes the three properties, the int mask and
                // Moshi's marker class. getDeclaredConstructor throws NoSuchMethodException if no
                // constructor has that signature.
                constructor = UserOMBalance::class.java
                    .getDeclaredConstructor(
                        UserOMBalanceAccount::class.java,
                        Double::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // Passing the mask gives each parameter whose bit is still set its default value, and
            // the trailing null fills the marker slot. A missing account or amount still throws
            // before the call.
            return constructor!!.newInstance(
                account ?: throw Util.missingProperty("account", "account",
                    reader),
                amount ?: throw Util.missingProperty("amount", "amount",
                    reader),
                dateTime, integer, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserOMBalance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        this.accountAdapter.toJson(writer, value.account)
        writer.name("amount")
        this.doubleAdapter.toJson(writer, value.amount)
        writer.name("dateTime")
        // All three keys are always written, including dateTime when it holds its default value.
        this.longAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }
}
