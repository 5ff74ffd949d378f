package com.orange.omnis.library.invoices.domain

import android.os.Parcel
import android.os.Parcelable
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A value object for [Invoice].
 *
 * @property number the invoice number
 * @property name the name of the invoice
 * @property startPeriod the date for the beginning of the period it applies to
 * @property price the price of the invoice
 * @property dueDate the date when the invoice was due
 * @property status the payment status of the invoice
 * @property invoiceUrl the url of the full invoice file
 * @property paymentUrl the url of the invoice payment
 * @property items the list of invoice items
 */
@JsonClass(generateAdapter = true)
data class Invoice(
        @JvmField var number: String = "",
        @JvmField var name: String = "",
        @JvmField var startPeriod: Date? = null,
        @JvmField var price: Quantity = Quantity(),
        @JvmField var dueDate: Date? = null,
        @JvmField var status: InvoiceStatus = InvoiceStatus.UNKNOWN,
        @JvmField var invoiceUrl: Url? = null,
        @JvmField var paymentUrl: Url? = null,
        @JvmField var items: List<InvoiceItem> = emptyList()
) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel exactly; any change must
     * be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(name)
        parcel.writeSerializable(startPeriod)
        parcel.writeParcelable(price, flags)
        parcel.writeSerializable(dueDate)
        // The status is written by name and read back with valueOf, which throws if no constant
        // has that name.
        parcel.writeString(status.name)
        // A 0 or 1 flag comes before each nullable Url; after a 0, nothing follows for that field.
        if (invoiceUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Url is written inline without a class name, so it is read back directly with
            // Url.CREATOR.
            invoiceUrl!!.writeToParcel(parcel, flags)
        }
        if (paymentUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentUrl!!.writeToParcel(parcel, flags)
        }
        // The item count comes first and then each item inline; an empty list writes only 0.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The possible value for the status of the invoice.
     *
     * @property UNPAID the invoice is unpaid
     * @property PARTIALLY_PAID the invoice is partially paid
     * @property PAID the invoice is paid
     * @property UNKNOWN the status of the invoice is not known
     */
    @JsonClass(generateAdapter = false)
    enum class InvoiceStatus {
        /**
         * Renaming a constant changes its parcel form, so a status written under the old name no
         * longer parses.
         */
        UNPAID, PARTIALLY_PAID, PAID, UNKNOWN
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel): Invoice {
                // The arguments are read in the same order writeToParcel wrote them.
                return Invoice(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readParcelable<Quantity>(Invoice::class.java.classLoader)!!,
                    parcel.readSerializable() as Date?,
                    InvoiceStatus.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else Url.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Url.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size ->
                        ArrayList<InvoiceItem>(size).also { list ->
                            repeat(size) { list.add(InvoiceItem.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
