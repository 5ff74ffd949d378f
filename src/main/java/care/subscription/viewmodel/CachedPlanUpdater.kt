/*
 * Callback that posts a given plan into SubscriptionActionViewModel. There the plan observer may
 * then start a free option's subscription.
 */
package care.subscription.viewmodel

import app.network.setValueOnMain
import com.orange.omnis.universe.care.domain.ConsumptionPlan

internal class CachedPlanUpdater(private val viewModel: SubscriptionActionViewModel) :
    Function1<ConsumptionPlan, Unit> {
    override fun invoke(cachedPlan: ConsumptionPlan) {
        viewModel.consumptionPlanMutable.setValueOnMain(cachedPlan)
    }
}
