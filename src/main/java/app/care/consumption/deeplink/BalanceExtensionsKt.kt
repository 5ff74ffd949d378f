@file:JvmName("BalanceExtensionsKt")

package app.care.consumption.deeplink

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.dashboard.balances.BalanceKind
import app.ui.base.BaseActivity
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.DomainUnit.UnitType
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.Plan.PlanType
import com.orange.omnis.universe.care.domain.Balance
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import kotlin.math.roundToInt

/**
 * Null for UNKNOWN balances; otherwise the value that decides the kind.
 */
fun Balance.getAmount() = when (getBalanceType()) {
    BalanceKind.CONSUMED -> getConsumed()
    BalanceKind.REMAINING -> getRemaining()
    else -> null
}

/**
 * Remaining wins: a balance with both quantities is REMAINING, and UNKNOWN only when neither value
 * is set.
 */
fun Balance.getBalanceType(): BalanceKind {
    return when {
        getRemaining() != null -> BalanceKind.REMAINING
        getConsumed() != null -> BalanceKind.CONSUMED
        else -> BalanceKind.UNKNOWN
    }
}

fun Balance.getConsumed() = consumedQuantity?.value

fun Balance.getRemaining() = remainingQuantity?.value

@ColorInt
fun UnitType.getUnitColorRes(context: Context) = ContextCompat.getColor(context, when (this) {
    UnitType.DATA -> R.color.supporting_purple
    UnitType.MESSAGE -> R.color.supporting_pink
    UnitType.CALL -> R.color.supporting_green
    UnitType.CREDIT -> R.color.supporting_blue
    else -> R.color.transparent
})

fun UnitType.getUnitLabel(context: Context): String {
    // Unit types not listed get the R.string.empty label.
    val legendRes = when (this) {
        UnitType.DATA -> R.string.consumption_data
        UnitType.MESSAGE -> R.string.consumption_message
        UnitType.CALL -> R.string.consumption_call
        UnitType.CREDIT -> R.string.consumption_credits
        else -> R.string.empty
    }
    return context.getString(legendRes)
}

fun Balance.getUnit() = when (getBalanceType()) {
    BalanceKind.CONSUMED -> consumedQuantity?.unit
    BalanceKind.REMAINING -> remainingQuantity?.unit
    else -> null
}

/**
 * Whether both the consumed and the remaining parts are set
 */
fun Balance.hasConsumedAndRemaining() = getConsumed() != null && getRemaining() != null

@DrawableRes
fun Plan.getPlanIconRes(): Int {
    // The parent plan's type, when set, overrides the plan's own type for the icon.
    val planType = parentPlanType ?: type
    return when (planType) {
        PlanType.INTERNET, PlanType.HOME_BOX, PlanType.HOME_BOX_BYTEL -> R.drawable.ic_internet
        PlanType.COMPOSED -> R.drawable.ic_devices
        else -> R.drawable.ic_device_smartphone
    }
}

/**
 * Computation of the usage percentage
 */
fun Balance.getUsagePercent(): Int {
    return when (getBalanceType()) {
        // Share of the total still left; an unlimited balance reads as full. E.g. remaining 3,
        // consumed 1: 3 / (1 + 3) * 100 = 75.
        BalanceKind.REMAINING -> {
            when {
                unlimited -> 100
                // Remaining without consumed reads 100, except exactly zero remaining, which reads
                // 0.
                getConsumed() == null -> if (getRemaining() != 0.0) 100 else 0
                getRemaining() == null -> 0
                // A remainder at or below zero reads 0 rather than being divided.
                getRemaining()!! <= 0.0 -> 0
                else -> (getRemaining()!! / (getConsumed()!! + getRemaining()!!) * 100).roundToInt()
            }
        }
        BalanceKind.CONSUMED -> {
            when {
                unlimited -> 0
                getRemaining() == null -> 0
                getConsumed() == null -> 0
                getConsumed()!! <= 0.0 -> 0
                getRemaining() == null -> 0
                else -> (getConsumed()!! / (getRemaining()!! + getConsumed()!!) * 100).roundToInt()
            }
        }
        BalanceKind.UNKNOWN -> 0
    }
}

/**
 * Shows [option] of [plan] through the [ConsumptionNavigator]; [anchor] is not passed on
 */
internal fun ConsumptionPlanView.showPlanOptionDefaults(
    activity: BaseActivity,
    plan: ConsumptionPlan,
    option: Option,
    useClearStack: Boolean = true,
    anchor: String? = null
) {
    (this as ConsumptionNavigator).showOptionSubscription(activity, plan, option, useClearStack, null)
}

/**
 * Shows the options of [plan] through the [ConsumptionNavigator]; [options] is not passed on
 */
internal fun ConsumptionPlanView.showPlanListDefaults(
    activity: BaseActivity,
    plan: ConsumptionPlan,
    options: List<Option>? = null
) {
    (this as ConsumptionNavigator).showOptions(activity, plan, null)
}
