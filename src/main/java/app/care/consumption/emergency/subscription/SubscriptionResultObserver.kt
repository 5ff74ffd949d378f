/*
 * Applies a subscription result to SubscriptionProcessViewModel. The error, or null, goes to
 * outcome first, and then status becomes DONE on success or FAILED on failure. A Result is always
 * one of the two, so exactly one status is written.
 */
package app.care.consumption.emergency.subscription

import app.network.errorOrNull
import app.network.setValueOnMain

class SubscriptionResultObserver(
    private val viewModel: SubscriptionProcessViewModel
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        viewModel.outcome.setValueOnMain(result.errorOrNull())

        if (result.isSuccess) {
            viewModel.status.setValueOnMain(SubscriptionProcessViewModel.SubscriptionState.DONE)
        }

        if (result.exceptionOrNull() != null)
            viewModel.status.setValueOnMain(SubscriptionProcessViewModel.SubscriptionState.FAILED)
    }
}
