/*
 * Pairs a numeric amount with a DomainUnit, defaulting to 0.0 in EUR. Parcelling is done by hand:
 * writeToParcel writes the value and then the unit, and CREATOR reads them back in that same
 * order.
 */
package com.orange.omnis.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quantity(
    @JvmField var value: Double = 0.0,
    @JvmField var unit: DomainUnit = DomainUnit.EUR()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quantity> = object : Parcelable.Creator<Quantity> {
            // Quantity's class loader resolves the concrete DomainUnit subclass; !! throws if a
            // null unit was read.
            override fun createFromParcel(source: Parcel): Quantity = Quantity(source.readDouble(), source.readParcelable<DomainUnit>(Quantity::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeParcelable(unit, flags)
    }
}
