/*
 * Starts loading one plan by its id. It searches the plans and their direct subplans for the id.
 * On a match it requests the balance history through a PlanLoadCallback; otherwise it fails
 * onResult.
 */
package app.care.plans.model

import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.ConsumptionPlan

internal class PlanSelectAction(
    private val viewModel: CarePlansViewModel,
    private val planId: String,
    private val user: User,
    private val onPlanLoaded: (ConsumptionPlan) -> Unit,
    private val onResult: (Result<ConsumptionPlan>) -> Unit
) : (Result<List<Plan>>) -> Unit {

    override operator fun invoke(result: Result<List<Plan>>) {
        val currentPlans = viewModel.plans.value
        // The fetched list is used only when the view model holds no plans value; a held list,
        // even an empty one, takes priority.
        val plans = (result.getOrNull().takeIf { currentPlans == null } ?: currentPlans.orEmpty()).toMutableList()
        // The subplans are taken from the same plans that were chosen above.
        plans.addAll(plans.map(Plan::subplans).flatten())

        // Subplans of subplans were not added, so they are never matched.
        val plan = plans.find { it.id == planId }
        if (plan != null) {
            viewModel.careRepository.loadBalanceHistory(
                user.id,
                user.mainMsisdn,
                planId,
                PlanLoadCallback(viewModel, user, planId, plan, onPlanLoaded, onResult)
            )
        } else {
            onResult(Result.failure(IllegalStateException(R.id.error_object_not_found.toString())))
        }
    }
}
