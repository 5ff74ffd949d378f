/*
 * Describes an option's length as an optional amount plus a unit that defaults to hours. It can be
 * read from JSON through Moshi and passed between components as a Parcelable. writeToParcel and
 * CREATOR share one parcel format, and equals and hashCode compare both fields.
 */
package com.orange.omnis.universe.care.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.care.plans.model.DurationUnit

/**
 * The option duration object
 */
@JsonClass(generateAdapter = true)
class OptionDuration(
        var value: Long? = null,
        var unit: DurationUnit = DurationUnit.HOURS
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionDuration> = object : Parcelable.Creator<OptionDuration> {
            // Reads the presence flag before the long, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): OptionDuration {
                return OptionDuration(
                        value = if (parcel.readInt() != 0) parcel.readLong() else null,
                        unit = DurationUnit.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OptionDuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptionDuration) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * A null value hashes as 0, consistent with equals, which treats two null values as equal.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionDuration(value=$value, unit=$unit)"
    }

    /**
     * A primitive long cannot carry null, so a 1 or 0 flag comes before it. The unit follows as
     * its constant name and is restored with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (value == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(value!!)
        }
        out.writeString(unit.name)
    }
}
