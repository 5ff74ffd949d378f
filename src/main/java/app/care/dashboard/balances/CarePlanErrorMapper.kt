/*
 * Gives the same mapping as CareBalancesErrorMapper; loadConsumptionPlan passes it to a failed
 * load's error.
 */
package app.care.dashboard.balances

import com.orange.myorange.ocd.R

val CarePlanErrorMapper = { id: Int -> when (id) {
    R.id.error_unauthorized_user -> R.id.error_care_balances_unauthorized_user
    R.id.error_object_not_found -> R.id.error_care_balances_object_not_found
    R.id.error_not_acceptable -> R.id.error_care_balances_not_acceptable
    else -> R.id.error_care_plan_detail_loading
} }
