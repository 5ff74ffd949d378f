/*
 * Applies a plan list result to the view model. It stores the plans on success and calls reset on
 * failure. In both cases it publishes the result's errorOrNull as the notice.
 */
package app.care.plans.model

import app.network.setValueOnMain
import app.network.errorOrNull
import com.orange.omnis.domain.user.Plan

internal class ResultHandler(private val viewModel: CarePlansViewModel) : (Result<List<Plan>>) -> Unit {

    override operator fun invoke(result: Result<List<Plan>>) {

        val value = result.getOrNull()
        if (value != null)
            viewModel.mutablePlans.setValueOnMain(value)

        if (result.isFailure)
            viewModel.reset()

        viewModel.mutableNotice.setValueOnMain(result.errorOrNull())
    }
}
