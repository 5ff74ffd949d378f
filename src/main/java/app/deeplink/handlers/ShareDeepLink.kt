/*
 * Handles the "menu/share" deep link by showing the system share chooser with a text message built
 * from string resources. The chooser appears only when the share menu item is configured. The deep
 * link is cancelled afterwards in both cases, and the key is reported as handled.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import app.config.DashboardSettings
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import org.kodein.di.generic.instance
import app.sidemenu.ShareMenuItem
import com.orange.myorange.ocd.R

class ShareDeepLink(
    context: Context
) : DeepLinkHandler(context) {

    private val omnisConfiguration by instance<DashboardSettings>()

    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/share") {
            if (omnisConfiguration.hasMenuItem(context, ShareMenuItem::class.java)) {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // share.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // The app name is passed as a format argument, so each string must contain a
                // matching placeholder.
                shareIntent.putExtra(
                    Intent.EXTRA_TITLE,
                    context.getString(R.string.share_popup_title, context.getString(R.string.app_name))
                )
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.share_message_object, context.getString(R.string.app_name))
                )
                // The message body takes two arguments in order: the app name, then the share link
                // string.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(R.string.share_message_content, context.getString(R.string.app_name), context.getString(R.string.share_message_link))
                )
                // A null chooser title lets the system choose its default heading, and NEW_TASK
                // starts the chooser in its own task.
                val share = Intent.createChooser(shareIntent, null).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                deepLink.startActivity(share)
            }
            // Runs after the chooser starts and also when sharing is hidden.
            deepLink.cancel(true)
            return true
        }
        return false
    }
}
