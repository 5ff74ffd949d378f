/*
 * A Plan subtype that also carries a list of Balance values and is both Parcelable and handled by
 * a generated Moshi adapter. The constructor forwards some values to Plan, but keeps its own
 * copies in overriding properties. toString, equals, hashCode and the parcel code all work from
 * those overrides. writeToParcel and CREATOR must keep the same field order, since a Parcel is
 * read strictly in the order it was written.
 */
package com.orange.omnis.universe.care.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.Plan.PlanType as Type
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A consumption plan that is parcelable.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
class ConsumptionPlan(
    id: String = "",
    name: String = "",
    type: Type = Type.POSTPAID,
    typeId: String? = null,
    description: String? = null,
    msisdn: String? = null,
    subplans: MutableList<Plan> = mutableListOf(),
    label: String? = null,
    val balances: List<Balance> = mutableListOf(),
    validityDate: Date? = null,
) : Plan(id, name, type, typeId, msisdn, null, null, subplans, null, validityDate) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsumptionPlan> = object : Parcelable.Creator<ConsumptionPlan> {
            override fun createFromParcel(parcel: Parcel): ConsumptionPlan {
                // id and name are written from non-null properties, so the !! holds for parcels
                // produced by writeToParcel.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                // The type travels as its enum constant name; a name with no matching constant
                // makes valueOf throw.
                val type = Type.valueOf(parcel.readString()!!)
                val typeId = parcel.readString()
                val description = parcel.readString()
                val msisdn = parcel.readString()
                val subplansSize = parcel.readInt()
                @Suppress("UNCHECKED_CAST")
                val subplans = MutableList(subplansSize) {
                    parcel.readParcelable<Plan>(ConsumptionPlan::class.java.classLoader)
                } as MutableList<Plan>
                val label = parcel.readString()
                val balancesSize = parcel.readInt()
                // Balances are written without a class header, by calling their writeToParcel
                // directly, so they are read back with the Balance creator directly; a count of
                // zero gives an empty list.
                val balances = MutableList(balancesSize) {
                    kotlinx.parcelize.parcelableCreator<Balance>().createFromParcel(parcel)
                }
                // Read last to match writeSerializable at the end of writeToParcel; a null date
                // comes back as null.
                val validityDate = parcel.readSerializable() as Date?

                return ConsumptionPlan(
                    id,
                    name,
                    type,
                    typeId,
                    description,
                    msisdn,
                    subplans,
                    label,
                    balances,
                    validityDate
                )
            }

            override fun newArray(size: Int): Array<ConsumptionPlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Base class resource name.
     */
    override var name: String = name

    /**
     * Base class resource ID.
     */
    override var id: String = id

    /**
     * Base class resource type.
     */
    override var type: Type = type

    /**
     * Base class resource label.
     */
    override var label: String? = label

    /**
     * Base class resource validity date.
     */
    override var validityDate: Date? = validityDate

    /**
     * Base class resource type ID.
     */
    override val typeId: String? = typeId

    /**
     * Base class resource sub-plans.
     */
    override val subplans: MutableList<Plan> = subplans

    /**
     * Base class resource description.
     */
    override val description: String? = description

    /**
     * Base class resource MSISDN.
     */
    override val msisdn: String? = msisdn

    /**
     * Main transferable credit balance, if there is one.
     */
    fun findTransferableCreditBalance(): Balance? =
        balances.firstOrNull { it.unitType == DomainUnit.UnitType.CREDIT && it.isTransferable }

    override fun toString(): String =
        "ConsumptionPlan(" +
            "id=$id, " +
            "name=$name, " +
            "type=$type, " +
            "typeId=$typeId, " +
            "description=$description, " +
            "msisdn=$msisdn, " +
            "subplans=$subplans, " +
            "label=$label, " +
            "balances=$balances, " +
            "validityDate=$validityDate" +
        ")"

    /**
     * Compares the same ten properties that toString prints and hashCode combines; adding a
     * property means updating all three so equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumptionPlan) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (typeId != other.typeId) return false
        if (description != other.description) return false
        if (msisdn != other.msisdn) return false
        if (subplans != other.subplans) return false
        if (label != other.label) return false
        if (balances != other.balances) return false
        if (validityDate != other.validityDate) return false

        return true
    }

    /**
     * Folds each property in with the usual multiply-by-31 step; a null nullable property
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (typeId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (msisdn?.hashCode() ?: 0)
        result = 31 * result + subplans.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + balances.hashCode()
        result = 31 * result + (validityDate?.hashCode() ?: 0)

        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeString(typeId)
        dest.writeString(description)
        dest.writeString(msisdn)
        // The count goes before the items so createFromParcel knows how many entries to read.
        dest.writeInt(subplans.size)
        for (subplan in subplans) {
            dest.writeParcelable(subplan, flags)
        }
        dest.writeString(label)
        dest.writeInt(balances.size)
        for (balance in balances) {
            balance.writeToParcel(dest, flags)
        }
        // Written last; createFromParcel reads it back with readSerializable after the balances.
        dest.writeSerializable(validityDate)
    }
}
