/*
 * Kodein type key for the DashboardSettings that supply flowId.
 */
package app.mobile.common.universe.cynovo;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

public final class ConfigRef extends TypeReference<DashboardSettings> {
}
