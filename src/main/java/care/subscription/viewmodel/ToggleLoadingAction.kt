package care.subscription.viewmodel

import app.network.orFalse
import app.network.setValueOnMain
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionResultActivity

internal class ToggleLoadingAction(
    private val activity: ConsumptionOptionSubscriptionResultActivity
) : Function0<Unit> {
    /**
     * Posts the inverse of the details-displayed flag, so false becomes true and the next call flips
     * it back.
     */
    override fun invoke() {
        with(activity.viewModel) {
            areDetailsDisplayedMutable.setValueOnMain(areDetailsDisplayed.value.orFalse().not())
        }
    }
}
