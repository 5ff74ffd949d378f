/*
 * Finishes loading a plan by mapping a balance list result into a ConsumptionPlan that copies the
 * plan's fields, including validityDate, and passing it to the callback. Result.map passes a
 * failure through unchanged, so the callback also receives errors.
 */
package app.care.plans.model

import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Balance

internal class PlanUpdateCallback(
    private val callback: (Result<ConsumptionPlan>) -> Unit,
    private val plan: Plan
) : (Result<List<Balance>>) -> Unit {

    override operator fun invoke(result: Result<List<Balance>>) {
        callback(
            result.map { services ->
                ConsumptionPlan(
                    id = plan.id,
                    name = plan.name,
                    type = plan.type,
                    typeId = plan.typeId,
                    description = plan.description,
                    msisdn = plan.msisdn,
                    subplans = plan.subplans,
                    label = plan.label,
                    balances = services.toMutableList(),
                    validityDate = plan.validityDate
                )
            }
        )
    }
}
