/*
 * Kodein type key that ProviderFactory uses to fetch the bound DashboardSettings.
 */
package analytics.provider;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

public final class SettingsToken extends TypeReference<DashboardSettings> {
}
