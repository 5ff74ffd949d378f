/*
 * Callback that passes a plan load result, success or failure, unchanged to
 * ConsumptionPlanViewModel.onPlanResult under the id of the Plan captured at construction.
 */
package app.ui.consumption.observers

import care.consumption.plan.ConsumptionPlanViewModel
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan

internal class PlanRefreshHandler(
    private val manager: ConsumptionPlanViewModel,
    private val plan: Plan
) : (Result<ConsumptionPlan>) -> Unit {

    override fun invoke(result: Result<ConsumptionPlan>) {
        manager.onPlanResult(plan.id, result)
    }
}
