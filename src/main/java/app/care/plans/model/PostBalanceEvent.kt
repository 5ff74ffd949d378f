/*
 * Logging happens first, and onResult receives the same result either way. With no analytics set,
 * the success event is skipped, but onResult still runs.
 */
package app.care.plans.model

import ace.ui.catalog.OptionOfferTypeKt
import analytics.option.OptionActivationSuccessEvent
import app.network.errorOrNull
import app.network.getPlanCategory
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.Option

/**
 * Result of an option subscription: logs the analytics success or error event, then hands the
 * result on.
 */
internal class PostBalanceEvent(
    private val onResult: (Result<Unit>) -> Unit,
    private val viewModel: CarePlansViewModel,
    private val option: Option,
    private val plan: Plan?
) : (Result<Unit>) -> Unit {

    override operator fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            // A missing price is logged as 0, and a missing plan is logged with an empty name.
            viewModel.analytics?.logEvent(OptionActivationSuccessEvent(option.name, option.price?.value ?: 0,
                OptionOfferTypeKt.toOfferType(option), plan?.name.orEmpty(), plan.getPlanCategory()))
        } else {
            viewModel.logOptionActivationError(option, plan, result.errorOrNull())
        }
        // Reached on both branches, with the result passed on unchanged.
        onResult(result)
    }
}
