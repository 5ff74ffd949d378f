package app.cynovo.data;

import app.config.DashboardSettings;

import u.a.a.l0;

/**
 * Empty subclass used to look up DashboardSettings while building the repository.
 */
public final class ConfigurationRef extends l0<DashboardSettings> {
}
