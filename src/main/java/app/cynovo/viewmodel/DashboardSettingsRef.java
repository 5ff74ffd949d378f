/*
 * Captures DashboardSettings as a Kodein key; ViewModelFactory resolves the settings with it.
 */
package app.cynovo.viewmodel;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

public final class DashboardSettingsRef extends TypeReference<DashboardSettings> {}
