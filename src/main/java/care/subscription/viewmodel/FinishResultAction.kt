/*
 * Action that ends the subscription result activity when invoked. Its body matches
 * DismissActivityAction.
 */
package care.subscription.viewmodel

import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionResultActivity

internal class FinishResultAction(
    private val activity: ConsumptionOptionSubscriptionResultActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
