package care.consumption.plan

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity

/**
 * The change-my-plan access of the plan screen: opens the change of plan for the shown plan
 * (request 2036), when the change-of-plan feature is bound.
 */
class OpenChangePlanAction(private val activity: ConsumptionPlanActivity) : () -> Unit {
    override fun invoke() {
        activity.changeMyPlanNavigationController?.showChangeMyPlan(activity, activity.viewModel.consumptionPlan.value, 2036)
    }
}
