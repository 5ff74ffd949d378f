/*
 * Kodein type key under which the NorleNorNotificationHandler singleton is bound.
 */
package analytics.provider;

import org.kodein.di.TypeReference;

public final class AnalyticsConfigToken extends TypeReference<NorleNorNotificationHandler> {
}
