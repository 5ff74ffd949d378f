/*
 * A function object that maps a plan to its name string.
 */
package app.care.plans.model

import com.orange.omnis.domain.user.Plan

object PlanIdMapper : (Plan) -> String {
    override fun invoke(plan: Plan) = plan.name
}
