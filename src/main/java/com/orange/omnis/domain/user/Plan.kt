/*
 * Describes a plan as a tree in which each Plan holds a mutable list of child plans, and makes it
 * both Moshi-serializable and Parcelable. The parcel constructor must read values in exactly the
 * order writeToParcel writes them: seven strings, a subplan count followed by each subplan, a flag
 * with an optional parentPlanType name, then validityDate. PlanType lists the plan kinds, and its
 * parse maps text onto them.
 */
package com.orange.omnis.domain.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
open class Plan(open val id: String = "",
                open val name: String = "",
                open var type: PlanType = PlanType.UNKNOWN,
                open val typeId: String? = null,
                open val description: String? = null,
                open val msisdn: String? = null,
                open var label: String? = null,
                open val subplans: MutableList<Plan> = mutableListOf(),
                var parentPlanType: PlanType? = null,
                open var validityDate: Date? = null
) : Parcelable {

    /**
     * Only the first seven values go through the primary constructor; subplans starts as a fresh
     * empty list and is filled below. type must hold an exact PlanType name, or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            PlanType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        val subPlansCount = parcel.readInt()
        for (i in 0 until subPlansCount) {
            subplans.add(parcel.readParcelable(Plan::class.java.classLoader)!!)
        }
        // A flag of 0 means null, matching the 0 or 1 that writeToParcel writes.
        parentPlanType = if (parcel.readInt() != 0) PlanType.valueOf(parcel.readString()!!) else null
        validityDate = parcel.readSerializable() as Date?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeString(typeId)
        parcel.writeString(description)
        parcel.writeString(msisdn)
        parcel.writeString(label)
        parcel.writeInt(subplans.size)
        subplans.forEach { parcel.writeParcelable(it, flags)}
        if (parentPlanType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(parentPlanType!!.name)
        }
        parcel.writeSerializable(validityDate)
    }

    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = false)
    enum class PlanType {
        B2B, B2C, B2BCC, DATA, FIXED, HYBRID, INTERNET_ACUM, INTERNET_ACUMCC, MOBILE_VOICE, PREPAID,
        POSTPAID_CONTROLLED, POSTPAID, VOICE, HOME, CONVERGENT, ORANGE_MONEY, UNKNOWN;

        // Case-insensitive lookup; null or unknown names map to UNKNOWN
        companion object {
            /**
             * For example, "postpaid" gives POSTPAID, while null fails at s!! and the caught
             * exception also yields UNKNOWN.
             */
            fun parse(s: String?) = try {
                valueOf(s!!.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = object : Parcelable.Creator<Plan> {

            override fun createFromParcel(parcel: Parcel) = Plan(parcel)

            override fun newArray(size: Int): Array<Plan?> = arrayOfNulls(size)

        }

    }
}
