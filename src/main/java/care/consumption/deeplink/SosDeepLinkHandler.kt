/*
 * Claims the menu/sos deep link with two fetches in sequence. fetchPlan supplies the plan type
 * used to check that the SOS menu item is configured, and only then does fetchConsumptionPlan
 * supply the plan passed to showSos.
 */
package care.consumption.deeplink

import android.content.Context
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.consumption.menu.SosMenuItem
import app.config.DashboardSettings
import app.deeplink.DeepLink
import org.kodein.di.generic.instance

/**
 * deeplink to open sos plan
 */
class SosDeepLinkHandler(context: Context) : PlanDeepLinkHandler(context) {

    private val careNavigationController by instance<ConsumptionNavigator>()
    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/sos") {
            fetchPlan(deepLink) { result ->
                if (result.isSuccess) {
                    val plan = result.getOrThrow()
                    // When the plan type lacks the SosMenuItem entry, the link is cancelled and
                    // the second fetch never starts.
                    if (omnisConfiguration.hasMenuItem(context, SosMenuItem::class.java, plan.type)) {
                        // A failure of this second fetch also cancels the link, so a cancel can
                        // come from either fetch.
                        fetchConsumptionPlan(deepLink) { consumptionPlanResult ->
                            if (consumptionPlanResult.isSuccess) {
                                careNavigationController.showSos(deepLink.activity, consumptionPlanResult.getOrThrow())
                            }

                            if (consumptionPlanResult.isFailure) {
                                deepLink.cancel()
                            }
                        }
                    } else {
                        deepLink.cancel()
                    }
                }

                if (result.isFailure) {
                    deepLink.cancel()
                }
            }

            return true
        }

        return false
    }
}
