/*
 * Claims the menu/chat deep link and either passes it to the optional BaseAnalytics instance or
 * cancels it.
 */
package care.consumption.deeplink

import android.content.Context
import analytics.base.BaseAnalytics
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import org.kodein.di.generic.instanceOrNull

/**
 * deeplink to open  chat
 */

class ChatDeepLinkHandler(context: Context) : DeepLinkHandler(context) {

    private val chatSupport by instanceOrNull<BaseAnalytics>()


    override fun handleDeepLink(deepLink: DeepLink): Boolean {
        if (deepLink.key == "menu/chat") {
            // When no instance is bound, the safe call yields null, which is not true, so the link
            // is cancelled just as when tracking is disabled.
            if (chatSupport?.isTrackingEnabled() == true)
            {
                chatSupport?.attachContext(deepLink)
            }
            else {
                deepLink.cancel(true)
            }

            return true
        }
        return false
    }
}
