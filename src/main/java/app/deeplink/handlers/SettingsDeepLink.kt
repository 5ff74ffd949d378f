/*
 * Handles the "menu/settings" deep link. It opens the settings screen only when the dashboard
 * settings include the settings menu item, and otherwise cancels the link. The matched key is
 * always reported as handled.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import app.config.DashboardSettings
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import org.kodein.di.generic.instance
import app.ui.base.BaseActivity
import app.sidemenu.SettingsMenuItem
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.main.ui.settings.SettingsActivity

class SettingsDeepLink(
    context: Context
) : DeepLinkHandler(context) {

    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/settings") {
            if (omnisConfiguration.hasMenuItem(context, SettingsMenuItem::class.java)) {
                val settingsIntent = Intent(deepLink, SettingsActivity::class.java)
                // Matches the exact class, so subclasses of the main activity are ignored, unlike
                // an is check.
                val mainInstance = BaseActivity.activeInstances.find { it.javaClass == MainActivity::class.java }

                // Start from the running main screen if there is one, otherwise from the deep link's activity
                mainInstance?.startActivityForResult(settingsIntent, 1500, null)
                    ?: deepLink.activity.startActivity(settingsIntent)
            } else {
                // Cancels the link but still returns true, so no other handler acts on it.
                deepLink.cancel(true)
            }
            return true
        }
        return false
    }
}
