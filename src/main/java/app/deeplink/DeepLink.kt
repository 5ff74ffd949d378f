/*
 * Turns an incoming intent URI into a context tied to the launching activity, split into a key and
 * an optional value; cancelling it once notifies listeners and may finish that activity.
 */
package app.deeplink

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.orange.omnis.deeplinks.DeepLinkActivity

/**
 * Business class DeepLink, easier to use as our base Uri is null safe
 */
class DeepLink(
    intent: Intent,
    val activity: DeepLinkActivity
) : ContextWrapper(activity) {

    private val cancelled = DeepLinkCancelledObservable(
        link = this
    )
    var isCancelled by cancelled
        private set

    /**
     * Throws when the intent has no data, and init also rejects any other scheme, so a DeepLink
     * always holds an app-scheme URI.
     */
    val uri: Uri = intent.data ?: throw IllegalArgumentException()
    val key: String
    val value: String?

    interface DeepLinkListener {
        fun onDeepLinkCancelled()
    }
    internal val listeners = mutableListOf<DeepLinkListener>()

    init {
        if (uri.scheme != "exampleapp") {
            throw IllegalArgumentException()
        }
        var path = uri.host.orEmpty() + uri.path.orEmpty()
        key = path.substringBefore("_")
        value = if (path.contains("_")) {
            path.substringAfter("_")
        } else {
            null
        }
    }

    fun cancel(finish: Boolean = true) {
        if (!isCancelled) {
            isCancelled = true
            if (finish && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
