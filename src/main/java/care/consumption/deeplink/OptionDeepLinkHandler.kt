/*
 * Opens the detail of one purchasable option named in the deep link path. Two callbacks are
 * chained: the consumption plan is fetched first, then its option list is loaded by plan id, and
 * only then is the options configuration for the plan type checked. A failure at either step
 * cancels the link, and so do options being disabled for the plan type or no option matching the
 * name.
 */
package care.consumption.deeplink

import android.content.Context
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.config.DashboardSettings
import app.deeplink.DeepLink
import org.kodein.di.generic.instance

class OptionDeepLinkHandler(context: Context) : PlanDeepLinkHandler(context) {

    private val careNavigationController by instance<ConsumptionNavigator>()
    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        // Host and path are joined to rebuild the key. For example, a host of menu and a path of
        // /option/abc give menu/option/abc.
        val url = deepLink.uri.host + deepLink.uri.path
        if (url.startsWith("menu/option/")) {
            // An empty suffix becomes null, which below can only match an option whose id is also
            // null.
            val optionName = url.substringAfter("menu/option/").takeIf {
                it.isNotEmpty()
            }

            fetchConsumptionPlan(deepLink) { result ->

                if (result.isFailure) {
                    deepLink.cancel()
                }

                if (result.isSuccess) {
                    val plan = result.getOrThrow()

                    // The inner result shadows the outer one and holds the option list rather than
                    // the plan.
                    careService.loadOptionList(plan.id, null) { result ->
                        if (result.isFailure) {
                            deepLink.cancel()
                        }

                        if (result.isSuccess) {
                            val purchasableOptions = result.getOrThrow()
                            val menuOptions = omnisConfiguration.planMenuItems.getConfiguration(plan.type).optionsConfiguration
                            if (menuOptions.areOptionsAccessibleFromDashboard || menuOptions.areOptionsAccessibleFromDetail) {
                                val option = purchasableOptions.firstOrNull {
                                    it.id.equals(optionName, ignoreCase = true)
                                }

                                if (option != null) {
                                    careNavigationController.showOptionDetail(deepLink.activity, plan, option, null)
                                } else {
                                    deepLink.cancel()
                                }
                            } else {
                                deepLink.cancel()
                            }
                        }
                    }
                }
            }

            return true
        }

        return false
    }
}
