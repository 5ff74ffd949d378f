/*
 * Abstract analytics backend: attachContext borrows the application's Kodein container, then logs
 * one page event through a nullable tracker; subclasses supply tracking checks, opt-out, user
 * properties, events and SDK setup.
 */
package analytics.base

import analytics.AnalyticsTracker
import analytics.ChatSupportPageEvent
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

abstract class BaseAnalytics : KodeinAware {
    override lateinit var kodein: Kodein

    private val analyticsLogger: AnalyticsTracker? by instance()

    open fun attachContext(context: Context) {
        // Assigning kodein first lets the lazy tracker lookup resolve; an application context that
        // isn't KodeinAware throws here.
        kodein = (context.applicationContext as KodeinAware).kodein
        analyticsLogger?.logEvent(ChatSupportPageEvent())
    }

    abstract fun isTrackingEnabled(): Boolean
    abstract fun isOptedOut(): Boolean
    abstract fun setUserProperties(propertyNames: Map<String, String>)
    abstract fun logEvent(eventName: String?, idemEvent: String?)
    abstract fun initSdk(context: Context)
}
