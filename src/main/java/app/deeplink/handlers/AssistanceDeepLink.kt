/*
 * Handles the "assistance" deep link: when the dashboard settings include the support menu item it
 * opens the support screen, otherwise it cancels the deep link. Either way the key is reported as
 * handled.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import app.config.DashboardSettings
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import org.kodein.di.generic.instance
import app.sidemenu.SupportMenuItem
import com.orange.omnis.main.ui.support.SupportActivity

class AssistanceDeepLink(
    context: Context
) : DeepLinkHandler(context) {

    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        // Only an exact key match is claimed; returning false leaves the link to other handlers.
        return if (deepLink.key == "assistance") {
            if (omnisConfiguration.hasMenuItem(context, SupportMenuItem::class.java)) {
                deepLink.startActivity(Intent(deepLink, SupportActivity::class.java))
            } else {
                deepLink.cancel(true)
            }
            // Returns true even when cancelled, so a hidden support item does not pass the link
            // on.
            true
        } else {
            false
        }
    }
}
