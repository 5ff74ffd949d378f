/*
 * Closes the subscription result activity passed in by calling finish when invoked, the same
 * behavior as DismissActivityAction.
 */
package app.care.consumption.emergency.subscription

import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionResultActivity

class FinishActivityAction(private val activity: ConsumptionEmergencyServiceSubscriptionResultActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
