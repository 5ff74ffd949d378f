/*
 * Function object that forwards a cached ConsumptionPlan to ConsumptionPlanViewModel.onPlanResult,
 * keyed by the id of the Plan given at construction.
 */
package app.ui.consumption.observers

import care.consumption.plan.ConsumptionPlanViewModel
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan

internal class CachedPlanHandler(
    private val manager: ConsumptionPlanViewModel,
    private val plan: Plan
) : (ConsumptionPlan) -> Unit {

    override fun invoke(cachedPlan: ConsumptionPlan) {
        // A cached plan is handled like a successful load
        manager.onPlanResult(plan.id, Result.success(cachedPlan))
    }
}
