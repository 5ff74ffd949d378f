package com.orange.omnis.library.invoices.domain

import android.os.Parcel
import android.os.Parcelable
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass

/**
 * A value object for [InvoiceItem]-related domain information.
 *
 * @property label the label of the invoice item
 * @property price the price of the invoice item
 */
@JsonClass(generateAdapter = true)
data class InvoiceItem(
        @JvmField var label: String = "",
        @JvmField var price: Quantity = Quantity()
) : Parcelable {

    /**
     * Writes label then price; createFromParcel reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The price goes through writeParcelable and is read back with this class's loader; a null
        // read fails at the !! in createFromParcel.
        parcel.writeParcelable(price, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceItem> {
            override fun createFromParcel(parcel: Parcel): InvoiceItem {
                return InvoiceItem(
                    parcel.readString()!!,
                    parcel.readParcelable<Quantity>(InvoiceItem::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<InvoiceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
