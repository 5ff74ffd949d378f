/*
 * A function object that maps a plan to its type's name.
 */
package app.care.plans.model

import com.orange.omnis.domain.user.Plan

object PlanGroupNameMapper : (Plan) -> String {
    override fun invoke(plan: Plan) = plan.type.name
}
