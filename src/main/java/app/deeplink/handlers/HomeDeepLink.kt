/*
 * Handles home deep links by restarting the main screen as the only activity of a fresh task.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import com.orange.omnis.main.ui.MainActivity

class HomeDeepLink(context: Context) : DeepLinkHandler(context) {

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        return if (deepLink.key in homePaths) {
            val intent = Intent(deepLink, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back
                // does not return to them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            deepLink.startActivity(intent)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * The key must equal one of these entries exactly.
         */
        private val homePaths = listOf("", "menu/dashboard")
    }
}
