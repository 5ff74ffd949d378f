/*
 * Claims the menu/myBalance deep link. It fetches the consumption plan through the inherited
 * fetchConsumptionPlan, then opens the balances detail for that plan on success or cancels the
 * link on failure.
 */
package care.consumption.deeplink

import android.content.Context
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.deeplink.DeepLink
import org.kodein.di.generic.instance

/**
 * Deeplink handler that displays the balances detail of the consumption plan
 */
class BalanceDeepLinkHandler(context: Context) : PlanDeepLinkHandler(context) {

    private val careNavigationController by instance<ConsumptionNavigator>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/myBalance") {
            // The key alone decides the return value. True is returned whatever the fetch's later
            // outcome, so a failure is signalled only through cancel.
            fetchConsumptionPlan(deepLink) {
                if (it.isSuccess) {
                    val plan = it.getOrThrow()
                    careNavigationController.showConsumptionBalancesDetail(deepLink.activity, plan)
                }

                if (it.isFailure) {
                    deepLink.cancel()
                }
            }

            return true
        }

        return false
    }

}
