/*
 * Base class for analytics back ends. Subclasses supply setup, user identity, the enable switch
 * and the raw send calls. logError and logEvent forward an event's name and details only when its
 * persistent flag is set.
 */
package analytics

import android.content.Context
import timber.log.Timber
import java.io.Serializable
import java.util.Locale

abstract class AnalyticsTracker : Serializable {

    abstract fun init(context: Context, locale: Locale)

    abstract fun setUserId(userId: String?)

    abstract fun setUserProperty(property: String, value: Any)

    fun logError(errorTag: AnalyticsEvent) {
        if (errorTag.persistent) {
            sendError(errorTag.name, errorTag.details)
        }
    }

    fun logEvent(eventTag: AnalyticsEvent) {
        if (eventTag.persistent) {
            // Only events get this debug line; errors go to sendError without one.
            Timber.d("logEvent(${eventTag.name}, ${eventTag.details})")
            sendEvent(eventTag.name, eventTag.details)
        }
    }

    abstract fun isEnabled(): Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun sendError(errorTag: String, details: Map<String, String>)
    abstract fun sendEvent(eventTag: String, details: Map<String, String>)
}
