package com.orange.omnis.universe.care.domain

import android.os.Parcelable
import app.care.plans.model.BalanceCategory
import app.care.plans.model.BalanceGroup
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import java.util.Date
import java.util.EnumSet

/**
 * A Balance give information about how much credit, data or calls remaining a user has.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Balance(

    /**
     * Balance name
     */
    var name: String? = null,
    /**
     * How much a user in consuming.
     *
     * Consuming is based on the balance unit such as loined call duration, SMS, or data usage.
     */
    var consumedQuantity: Quantity? = null,
    /**
     * How much remaining the user as left on a balance.
     *
     * Remaining quantity is not related to [unlimited] value.
     */
    var remainingQuantity: Quantity? = null,
    /**
     * Quantities are unlimited voice calls, SMS and/or data.
     */
    var unlimited: Boolean = false,
    /**
     * Flag indicating if balance can be transferred.
     */
    var isTransferable: Boolean = false,
    /**
     * Flag indicating if the balance comes from an option.
     */
    var isOption: Boolean = false,
    /**
     * Information message
     */
    var info: String? = null,
    /**
     * Date on which the balance has been fetched.
     */
    var refreshDate: Date = Date(),
    /**
     * User groups on which balance should be visible.
     */
    var groups: EnumSet<BalanceGroup> = EnumSet.noneOf(BalanceGroup::class.java),

    /** Indicates what type of balance it is.
     * Depicts if the balance is *CREDIT (eg. €/$) , *DATA (eg. GO/TO) , *CALL (eg. min) , *MESSAGE (eg. SMS) */
    var balanceCategory: BalanceCategory? = null
) : Parcelable {

    /**
     * Depends explicitly on the balance [Quantity.unit] type or the [consumedQuantity] one.
     */
    val unitType: DomainUnit.UnitType
        get() = remainingQuantity?.unit?.type ?: consumedQuantity?.unit?.type ?: DomainUnit.UnitType.CREDIT
}
