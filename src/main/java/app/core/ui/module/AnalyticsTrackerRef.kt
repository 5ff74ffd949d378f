package app.core.ui.module

import analytics.AnalyticsTracker
import org.kodein.di.TypeReference

/**
 * AnalyticsTracker token, looked up with InstanceOrNull, so it may be unbound.
 */
class AnalyticsTrackerRef : TypeReference<AnalyticsTracker>()
