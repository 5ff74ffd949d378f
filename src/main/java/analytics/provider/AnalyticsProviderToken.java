/*
 * Kodein type key for the bound AnalyticsTracker type; the singleton behind it creates a
 * NorleNorProvider.
 */
package analytics.provider;

import analytics.AnalyticsTracker;

import org.kodein.di.TypeReference;

public final class AnalyticsProviderToken extends TypeReference<AnalyticsTracker> {
}
