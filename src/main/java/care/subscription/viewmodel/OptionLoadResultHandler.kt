/*
 * Posts a loaded plan to SubscriptionActionViewModel, or null on failure. It also posts any error
 * with the plan-detail loading code, or null on success, which clears the last error.
 */
package care.subscription.viewmodel

import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan

internal class OptionLoadResultHandler(private val viewModel: SubscriptionActionViewModel) :
    Function1<Result<ConsumptionPlan?>, Unit> {
    override fun invoke(result: Result<ConsumptionPlan?>) {
        viewModel.consumptionPlanMutable.setValueOnMain(result.getOrNull())
        viewModel.errorMutable.setValueOnMain(result.errorOrNull()?.withCode(R.id.error_care_plan_detail_loading))
    }
}
