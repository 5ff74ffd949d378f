package app.mobile.common.universe.cynovo;

import app.config.DashboardSettings;

import u.a.a.l0;

/**
 * Type key for the lazy DashboardSettings lookup that supplies flowId.
 */
public final class ConfigRef extends l0<DashboardSettings> {
}
