package analytics.provider;

import org.kodein.di.TypeReference;

/**
 * Kodein type key naming NorleNorNotificationHandler as the type its singleton creates.
 */
public final class ConfigToken extends TypeReference<NorleNorNotificationHandler> {
}
