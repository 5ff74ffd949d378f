/*
 * Claims the menu/options deep link and opens either the options filtered by a category or the
 * default plan list. The category is mapped from the link value before any fetch. The consumption
 * plan is then fetched, and the plan type's options configuration decides whether options may be
 * shown at all.
 */
package care.consumption.deeplink

import android.content.Context
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.care.plans.model.OfferCategory
import app.config.DashboardSettings
import app.deeplink.DeepLink
import org.kodein.di.generic.instance

class OptionsDeepLinkHandler(context: Context) : PlanDeepLinkHandler(context) {

    private val careNavigationController by instance<ConsumptionNavigator>()
    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/options") {
            // A missing value or standard maps to a null category, which is shown as the default
            // list; gooddeals, for example, gives GOOD_DEALS. Any other value returns false from
            // handleDeepLink at once, leaving the link unclaimed and unfetched.
            val category = when (deepLink.value) {
                "sosdata" -> OfferCategory.SOS_DATA
                "personaloffers" -> OfferCategory.PERSONAL_OFFERS
                "gooddeals" -> OfferCategory.GOOD_DEALS
                null, "standard" -> null
                else -> return false
            }

            fetchConsumptionPlan(deepLink) { result ->
                if (result.isSuccess) {
                    val plan = result.getOrThrow()
                    val menuOptions = omnisConfiguration.planMenuItems.getConfiguration(plan.type).optionsConfiguration
                    // Either access flag is enough to allow options here.
                    if (menuOptions.areOptionsAccessibleFromDashboard || menuOptions.areOptionsAccessibleFromDetail) {
                        if (category != null) {
                            careNavigationController.showFilteredOptions(deepLink.activity, plan, category, null)
                        } else {
                            careNavigationController.showPlanListDefaults(deepLink.activity, plan)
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
