package app.core.ui.module

import analytics.AnalyticsTracker
import org.kodein.di.TypeReference

/**
 * AnalyticsTracker token, the same type as AnalyticsTrackerRef.
 */
class AnalyticsTrackerRefAlt : TypeReference<AnalyticsTracker>()
