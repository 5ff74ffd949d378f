/*
 * Kodein type token used to look up the AnalyticsTracker binding.
 */
package ace.ui.catalog

import analytics.AnalyticsTracker
import org.kodein.di.TypeReference

class AceTrackerRef : TypeReference<AnalyticsTracker>()
