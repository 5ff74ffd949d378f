/*
 * Handles the second step of loading one plan. It receives a balance list for the plan and, when
 * the list is non-empty, hands onPlanLoaded an early ConsumptionPlan built from it. It then always
 * requests the current balances for the same user, MSISDN and plan id. PlanUpdateCallback turns
 * that response into the final result for onResult.
 */
package app.care.plans.model

import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Balance

internal class PlanLoadCallback(
    private val viewModel: CarePlansViewModel,
    private val user: User,
    private val planId: String,
    private val plan: Plan,
    private val onPlanLoaded: (ConsumptionPlan) -> Unit,
    private val onResult: (Result<ConsumptionPlan>) -> Unit
) : (Result<List<Balance>>) -> Unit {

    override operator fun invoke(result: Result<List<Balance>>) {
        val services = result.getOrNull()
        // A failed or empty list gives no early plan, but the request below still runs.
        if (services != null && services.isNotEmpty()) {
            onPlanLoaded(
                ConsumptionPlan(
                    id = plan.id,
                    name = plan.name,
                    type = plan.type,
                    typeId = plan.typeId,
                    description = plan.description,
                    msisdn = plan.msisdn,
                    subplans = plan.subplans,
                    label = plan.label,
                    balances = services.toMutableList()
                )
            )
        }

        viewModel.careRepository.loadBalances(
            user.id,
            user.mainMsisdn,
            planId,
            PlanUpdateCallback(onResult, plan)
        )
    }
}
