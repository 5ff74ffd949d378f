/*
 * Handles the "menu/ace" deep link by refreshing the ACE items and passing the next list to a
 * MatchRunnable. handleDeepLink registers a one-shot observer before calling refresh, and that
 * observer removes itself on its first ready callback.
 */
package app.catalog.select

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.deeplink.DeepLink
import app.deeplink.DeepLinkHandler
import ace.model.AceItem
import ace.model.AceViewModel as AceService
import app.catalog.observe.AceNavigationController
import org.kodein.di.generic.instance

class AceDeepLinkHandler(context: Context) : DeepLinkHandler(context) {

    private val aceService: AceService by instance()
    val aceNavigationController: AceNavigationController by instance()

    override fun handleDeepLink(deepLink: DeepLink): Boolean =
            if (deepLink.key != "menu/ace") {
                false
            } else {
                deepLink.value?.let { subPage ->
                    DeepLinkCallback(deepLink).also { callback ->
                        aceService.items.observeForever(callback)
                        // observeForever delivers an already-set value at once, while ready is
                        // still false, so that stale list is ignored and the refreshed one is
                        // used.
                        callback.ready = true
                    }
                    aceService.refresh()
                    true
                } ?: false
            }

    inner class DeepLinkCallback(val deepLink: DeepLink) : Observer<Any?> {
        var ready: Boolean = false

        override fun onChanged(catalogItems: Any?) {
            catalogItems as List<AceItem>
            if (ready) {
                aceService.items.removeObserver(this)
                // The match runs on the main looper 200 ms later.
                Handler(Looper.getMainLooper()).postDelayed(MatchRunnable(this, catalogItems, this@AceDeepLinkHandler), 200)
            }
        }
    }
}
