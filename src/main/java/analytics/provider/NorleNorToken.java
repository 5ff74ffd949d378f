package analytics.provider;

import org.kodein.di.TypeReference;

/**
 * Supplies NorleNorProvider as the type the AnalyticsTracker singleton creates.
 */
public final class NorleNorToken extends TypeReference<NorleNorProvider> {
}
