/*
 * Shows a chat-support menu entry only when the BaseAnalytics instance bound in the application's
 * Kodein reports tracking enabled. A click hands that instance the context so it can open the
 * chat.
 */
package app.invoice.di

import android.content.Context
import app.ui.components.menu.ContactChannel
import app.ui.components.menu.MessagingItem
import analytics.base.BaseAnalytics
import app.network.orFalse
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class MitanixChatMenuItem : MessagingItem(
    R.string.mitanix_messaging_item_name,
    R.drawable.ic_orange_assistant,
    ContactChannel.CHAT_SUPPORT
) {
    override fun isAvailable(context: Context): Boolean {
        // The application context must implement KodeinAware, or this cast throws
        // ClassCastException; onClick has the same requirement.
        with((context.applicationContext as KodeinAware).kodein) {
            val analytics = direct.instanceOrNull<BaseAnalytics>()
            return analytics?.isTrackingEnabled().orFalse()
        }
    }

    override fun onClick(context: Context) {
        with((context.applicationContext as KodeinAware).kodein) {
            val analytics = direct.instanceOrNull<BaseAnalytics>()
            analytics?.attachContext(context)
        }
    }
}
