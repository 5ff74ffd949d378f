/*
 * Sends a deep link to the highest-priority handler that accepts it and remembers that link and
 * handler until the link is cancelled. A new route first cancels the previous link without
 * finishing its activity, and that link's listener callback then clears the stored state.
 */
package app.deeplink

import androidx.lifecycle.ViewModel

class DeepLinkRouter(private val handlers: List<DeepLinkHandler>) : ViewModel() {

    private inner class CancelListener : DeepLink.DeepLinkListener {
        override fun onDeepLinkCancelled() {
            currentDeepLink?.listeners?.remove(this)
            currentDeepLink = null
            currentHandler = null
        }
    }

    private val listener = CancelListener()

    var currentDeepLink: DeepLink? = null
    private var currentHandler: DeepLinkHandler? = null

    fun route(deepLink: DeepLink) : Boolean {
        currentDeepLink?.cancel(finish = false)
        // The check keeps a single callback on a link even when the same link is routed twice.
        if (!deepLink.listeners.contains(listener)) {
            deepLink.listeners.add(listener)
        }
        // Handlers are tried in descending priority, and find stops at the first one that returns
        // true, so later handlers never see the link.
        val handler = handlers.sortedWith(PriorityComparator()).find { it.handleDeepLink(deepLink) }
        return if (handler != null) {
            currentDeepLink = deepLink
            currentHandler = handler

            true
        } else {
            false
        }
    }

}
