/*
 * Handles only the "menu/invoices" deep link. It fetches the consumption plan asynchronously and
 * opens the invoices screen without preloaded invoices if the dashboard configures the invoices
 * menu item for that plan type. Otherwise, or when the fetch fails, the deep link is cancelled.
 */
package app.invoices.deeplink

import android.content.Context
import app.care.consumption.deeplink.PlanDeepLinkHandler
import app.config.DashboardSettings
import app.deeplink.DeepLink
import app.invoice.util.InvoicesMenuItem
import app.invoice.util.InvoicesNavigatorImpl
import org.kodein.di.generic.instance

class InvoicesDeepLinkHandler(
        context: Context
) : PlanDeepLinkHandler(context) {

    private val invoicesNavigationController: InvoicesNavigatorImpl by instance()
    private val omnisConfiguration: DashboardSettings by instance()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        var handled = false
        when (deepLink.key) {
            "menu/invoices" -> {
                fetchConsumptionPlan(deepLink) { result ->
                    result.onSuccess { plan ->
                        if (omnisConfiguration.hasMenuItem(
                                        context,
                                        InvoicesMenuItem::class.java,
                                        plan.type)) {
                            invoicesNavigationController.showInvoices(
                                    sourceActivity = deepLink.activity,
                                    consumptionPlan = plan,
                                    invoices = null
                            )
                        } else
                            deepLink.cancel()
                    }

                    // The failure case is checked apart from onSuccess, so a failed fetch also
                    // cancels.
                    if (result.exceptionOrNull() != null) {
                        deepLink.cancel()
                    }
                }
                // Reported as handled at once, before the plan result arrives, so a later cancel
                // does not change the return value.
                handled = true
            }
        }
        return handled
    }
}
