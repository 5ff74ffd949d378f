package analytics.provider;

import u.a.a.TypeReference;

/**
 * Supplies NorleNorProvider as the type the AnalyticsTracker singleton creates.
 */
public final class NorleNorToken extends TypeReference<NorleNorProvider> {
}
