/*
 * Converts Invoice objects to and from JSON objects with Moshi, delegating each property to an
 * adapter built once in the constructor from the given Moshi instance. Reading walks the object's
 * names and records in a bit mask which of the nine known properties were seen. It then calls
 * either the full Invoice constructor or a cached reflective constructor that also receives the
 * mask. Writing emits all nine properties in a fixed order.
 */
package com.orange.omnis.library.invoices.domain

import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson: number is 0
     * and items is 8. Reordering them means changing the when branches and their mask bits to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "name", "startPeriod",
            "price", "dueDate", "status", "invoiceUrl", "paymentUrl", "items")

    /**
     * Shared by number and name, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "number")

    /**
     * Used for both startPeriod and dueDate. Neither is null-checked after reading, so a JSON null
     * leaves that property null.
     */
    private val startPeriodAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "startPeriod")

    private val priceAdapter: JsonAdapter<Quantity> = moshi.adapter(Quantity::class.java,
            emptySet(), "price")

    private val statusAdapter: JsonAdapter<Invoice.InvoiceStatus> = moshi.adapter(Invoice.InvoiceStatus::class.java,
            emptySet(), "status")

    /**
     * Serves both invoiceUrl and paymentUrl, and both may be read as null.
     */
    private val invoiceUrlAdapter: JsonAdapter<Url> = moshi.adapter(Url::class.java,
            emptySet(), "invoiceUrl")

    /**
     * Built from a parameterized List<InvoiceItem> type, so Moshi resolves an element adapter for
     * InvoiceItem.
     */
    private val itemsAdapter: JsonAdapter<List<InvoiceItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            InvoiceItem::class.java), emptySet(), "items")

    // Cached defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<Invoice>? = null

    override fun fromJson(reader: JsonReader): Invoice {
        reader.beginObject()
        var number: String? = null
        var name: String? = null
        var startPeriod: Date? = null
        var price: Quantity? = null
        var dueDate: Date? = null
        var status: Invoice.InvoiceStatus? = null
        var invoiceUrl: Url? = null
        var paymentUrl: Url? = null
        var items: List<InvoiceItem>? = null
        // One bit per property, cleared when the property is read.
        var mask0 = -1
        // A repeated name overwrites the earlier value and clears the same bit again, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    number = this.stringAdapter.fromJson(reader)
                    // Only the non-null properties (number, name, price, status, items) throw on
                    // an explicit JSON null. The nullable ones just store it.
                    if (number == null) {
                        throw unexpectedNull("number", "number", reader)
                    }
                    // -2 clears bit 0, and each later branch clears the next bit: -3 clears bit 1,
                    // and so on up to -257, which clears bit 8.
                    mask0 = mask0 and -2
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    startPeriod = this.startPeriodAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    price = this.priceAdapter.fromJson(reader)
                    if (price == null) {
                        throw unexpectedNull("price", "price", reader)
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    dueDate = this.startPeriodAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    invoiceUrl = this.invoiceUrlAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    paymentUrl = this.invoiceUrlAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    items = this.itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                    mask0 = mask0 and -257
                }
                -1 -> {
                    // An unknown name is skipped together with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 has only the low nine bits clear, which means every property appeared. For example,
        // with dueDate absent, bit 4 stays set, mask0 is -512 + 16 = -496, and the reflective path
        // runs.
        return if (mask0 == -512) {
            // Every property was present, and the non-null ones were checked as they were read, so
            // these !! assertions hold.
            Invoice(number!!, name!!, startPeriod, price!!, dueDate, status!!, invoiceUrl, paymentUrl, items!!)
        } else {
            // Reads the volatile field once so that the null check and the use see the same
            // reference. Concurrent first calls may each perform the lookup, and each stores an
            // equal constructor.
            val constructorRef = this.constructorRef
            val localConstructorRef = if (constructorRef == null) {
                // Looks up the constructor that takes the nine properties in declaration order,
                // plus an int mask and the marker class.
                Invoice::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Date::class.java, Quantity::class.java, Date::class.java, Invoice.InvoiceStatus::class.java,
                        Url::class.java, Url::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            } else {
                constructorRef
            }
            // Passes mask0 so the constructor can tell which arguments were absent. The trailing
            // null fills the marker parameter.
            localConstructorRef.newInstance(number, name, startPeriod, price, dueDate, status, invoiceUrl, paymentUrl, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Invoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes every property, including null ones, in the same order as the option names.
            // The names are written as literals rather than taken from options.
            writer.beginObject()
            writer.name("number")
            this.stringAdapter.toJson(writer, value_.number)

            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)

            writer.name("startPeriod")
            this.startPeriodAdapter.toJson(writer, value_.startPeriod)

            writer.name("price")
            this.priceAdapter.toJson(writer, value_.price)

            writer.name("dueDate")
            this.startPeriodAdapter.toJson(writer, value_.dueDate)

            writer.name("status")
            this.statusAdapter.toJson(writer, value_.status)

            writer.name("invoiceUrl")
            this.invoiceUrlAdapter.toJson(writer, value_.invoiceUrl)

            writer.name("paymentUrl")
            this.invoiceUrlAdapter.toJson(writer, value_.paymentUrl)

            writer.name("items")
            this.itemsAdapter.toJson(writer, value_.items)

            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity is only a sizing hint for the builder.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("Invoice").append(')')
        return sb.toString()
    }
}
