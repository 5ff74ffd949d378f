/*
 * Flips the confirmed flag on the result activity's view model each time it is invoked.
 */
package app.care.consumption.emergency.subscription

import app.network.orFalse
import app.network.setValueOnMain
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionResultActivity

class SubscriptionToggleAction(private val activity: ConsumptionEmergencyServiceSubscriptionResultActivity) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        // The current value goes through orFalse and is negated, so false becomes true and true
        // becomes false.
        val newValue = !viewModel.confirmedData.value.orFalse()
        viewModel.confirmed.setValueOnMain(newValue)
    }

}
