/*
 * Holds one labelled fee with an optional price. It is parcelled as the label and then the price,
 * and EmergencyService writes and reads it inline inside its own parcel.
 */
package com.orange.omnis.universe.care.domain

import android.os.Parcel
import android.os.Parcelable
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmergencyServiceFee(
    var label: String = "",
    var price: Quantity? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeParcelable(this.price, flags)
    }

    companion object CREATOR : Parcelable.Creator<EmergencyServiceFee> {
        override fun createFromParcel(parcel: Parcel): EmergencyServiceFee {
            val label = parcel.readString()
            val quantity = parcel.readParcelable<Quantity?>(this::class.java.classLoader)
            // label is never written as null, so the assertion holds for parcels produced by
            // writeToParcel, while a null price round-trips as null.
            return EmergencyServiceFee(label!!, quantity)
        }

        override fun newArray(size: Int): Array<EmergencyServiceFee?> {
            return arrayOfNulls(size)
        }
    }
}
