/*
 * Opens the messages screen for the "menu/notifCenter" key and reports the link as handled.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import com.orange.omnis.main.ui.messages.MessagesActivity

class NotificationCenterDeepLink(context: Context) : DeepLinkHandler(context) {

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/notifCenter") {
            // The deep link serves as the Context that starts the messages activity.
            deepLink.startActivity(Intent(deepLink, MessagesActivity::class.java))
            return true
        }
        return false
    }
}
