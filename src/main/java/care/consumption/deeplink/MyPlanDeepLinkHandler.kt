/*
 * Routes both keys in deepLinkKeys to the same plan screen. It fetches the plan with the inherited
 * fetchPlan, shows it through the navigator on success, and cancels the link on failure.
 */
package care.consumption.deeplink

import android.content.Context
import app.ui.consumption.observers.ConsumptionNavigator
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.deeplink.DeepLink
import org.kodein.di.generic.instance

/**
 * Opens the plan screen for the plan and active options deeplinks
 */
class MyPlanDeepLinkHandler(context: Context) : PlanDeepLinkHandler(context) {

    private val careNavigationController by instance<ConsumptionNavigator>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLinkKeys.contains(deepLink.key)) {
            fetchPlan(deepLink) { result ->
                if (result.isSuccess) {
                    val plan = result.getOrThrow()
                    // Both keys reach this same call with false as the third argument, so nothing
                    // here tells the two links apart.
                    careNavigationController.showPlan(deepLink.activity, plan, false)
                }

                if (result.isFailure) {
                    deepLink.cancel()
                }
            }
            return true
        }

        return false
    }

    companion object {
        private val deepLinkKeys = listOf(
            "menu/myPlan",
            "menu/activeOptions"
        )
    }
}
