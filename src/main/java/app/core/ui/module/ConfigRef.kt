package app.core.ui.module

import analytics.AnalyticsTracker
import org.kodein.di.TypeReference

/**
 * AnalyticsTracker token, the same type as ConfigProviderRef.
 */
class ConfigRef : TypeReference<AnalyticsTracker>()
