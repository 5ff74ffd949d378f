/*
 * Side menu entry that builds a system chooser for sharing a plain-text message that promotes the
 * app.
 */
package app.sidemenu

import analytics.SideMenuItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.components.menu.IntentMenuFeature
import com.orange.myorange.ocd.R

class ShareMenuItem : IntentMenuFeature(R.string.side_menu_main_share, R.drawable.ic_share, SideMenuItem.SHARE_THE_APP.name, false) {
    override fun createIntent(context: Context, arguments: Bundle): Intent? {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // Each string resource is formatted with the app name. The body also takes the
            // share-link resource as its second argument.
            putExtra(Intent.EXTRA_TITLE, context.getString(R.string.share_popup_title, context.getString(R.string.app_name)))
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_message_object, context.getString(R.string.app_name)))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message_content, context.getString(R.string.app_name), context.getString(R.string.share_message_link)))
        }
        // The chooser has no title. FLAG_ACTIVITY_NEW_TASK lets it be started from a context that
        // is not an activity.
        return Intent.createChooser(intent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
