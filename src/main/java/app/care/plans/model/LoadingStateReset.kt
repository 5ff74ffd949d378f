/*
 * Publishes a plan list result into the view model's plans, with an empty list on failure, and
 * then clears the loading flag.
 */
package app.care.plans.model

import app.network.setValueOnMain
import com.orange.omnis.domain.user.Plan

internal class LoadingStateReset(private val viewModel: CarePlansViewModel) : (Result<List<Plan>>) -> Unit {

    override operator fun invoke(result: Result<List<Plan>>) {
        with(viewModel) {
            mutablePlans.setValueOnMain(result.getOrNull().orEmpty())
            loading = false
        }
    }
}
