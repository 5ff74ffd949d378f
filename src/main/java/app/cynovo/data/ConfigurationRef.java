/*
 * Empty subclass used to fetch DashboardSettings lazily for the repository.
 */
package app.cynovo.data;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

public final class ConfigurationRef extends TypeReference<DashboardSettings> {
}
