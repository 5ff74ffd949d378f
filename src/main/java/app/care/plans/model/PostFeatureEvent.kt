/*
 * Has the same shape as the subscription callback, but for unsubscription. With no analytics set,
 * the success event is skipped; failures go to logOptionDeactivationError with the result's error.
 */
package app.care.plans.model

import analytics.option.OptionDeactivationSuccessEvent
import app.network.errorOrNull
import app.network.getPlanCategory
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Option

/**
 * Result of an option unsubscription: logs the analytics success or error event, then hands the
 * result on.
 */
internal class PostFeatureEvent(
    private val onResult: (Result<Unit>) -> Unit,
    private val viewModel: CarePlansViewModel,
    private val option: Option,
    private val plan: Plan?
) : (Result<Unit>) -> Unit {

    override operator fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            // A null plan is logged with an empty name.
            viewModel.analytics?.logEvent(OptionDeactivationSuccessEvent(option.name, plan?.name.orEmpty(), plan.getPlanCategory()))
        } else {
            viewModel.logOptionDeactivationError(option, plan, result.errorOrNull())
        }
        // Runs on both branches after logging and passes the result on unchanged.
        onResult(result)
    }
}
