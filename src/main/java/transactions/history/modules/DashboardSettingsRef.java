/*
 * Captures the DashboardSettings type as a Kodein type token for dependency lookups.
 */
package transactions.history.modules;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

public final class DashboardSettingsRef extends TypeReference<DashboardSettings> {}
