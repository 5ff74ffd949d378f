package com.orange.omnis.feature.changemyplan.ui

import android.app.Activity
import com.orange.omnis.universe.care.domain.ConsumptionPlan

/**
 * Opens the change of plan for a plan; the result comes back to the caller under requestCode.
 */
interface ChangeMyPlanNavigationController {
    fun showChangeMyPlan(activity: Activity, consumptionPlan: ConsumptionPlan?, requestCode: Int)
}
