/*
 * Holds an emergency service offer that is read from JSON by a Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: id, name, type, description, the two fee quantities, validity, and
 * then the fees as a count followed by each fee inline.
 */
package com.orange.omnis.universe.care.domain

import android.os.Parcel
import android.os.Parcelable
import app.care.plans.model.BalanceKind
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmergencyService (
    var id: String = "",
    var name: String = "",
    var type: BalanceKind = BalanceKind.DATA,
    var description: String? = null,
    var setupFee: Quantity? = null,
    var monthlyFee: Quantity? = null,
    var validity: String = "",
    var fees: List<EmergencyServiceFee> = emptyList()
    ) : Parcelable {
    /**
     * True when at least one fee's price value differs from 0.0. A fee with a null price also
     * counts, since null does not equal 0.0, and an empty list gives false.
     */
    fun hasFreeFee() = fees.any { it.price?.value != 0.0}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException for a name that is no longer declared.
        dest.writeString(this.type.name)
        dest.writeString(this.description)
        dest.writeParcelable(this.setupFee, flags)
        dest.writeParcelable(this.monthlyFee, flags)
        dest.writeString(this.validity)
        dest.writeInt(this.fees.size)
        // Fees are written without a class header, so createFromParcel must read them with
        // EmergencyServiceFee.createFromParcel rather than readParcelable.
        fees.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EmergencyService> {
        override fun createFromParcel(parcel: Parcel): EmergencyService {
            val id = parcel.readString()
            val name = parcel.readString()
            val type = BalanceKind.valueOf(parcel.readString()!!)
            val description = parcel.readString()
            val setupFee = parcel.readParcelable<Quantity?>(this::class.java.classLoader)
            val monthlyFee = parcel.readParcelable<Quantity?>(this::class.java.classLoader)
            val validity = parcel.readString()
            val feeCount = parcel.readInt()
            val fees = ArrayList<EmergencyServiceFee>(feeCount)
            repeat(feeCount) {i ->
                fees.add(EmergencyServiceFee.createFromParcel(parcel))
            }

            // These non-null assertions hold for parcels written by writeToParcel, which writes
            // the three strings from non-null properties.
            return EmergencyService(id!!, name!!, type, description, setupFee, monthlyFee, validity!!, fees)
        }

        override fun newArray(size: Int): Array<EmergencyService?> {
            return arrayOfNulls(size)
        }
    }
}
