package app.client.mobile.topup.mobilemoney;

import app.config.DashboardSettings;

import org.kodein.di.TypeReference;

/**
 * Type token for DashboardSettings, the third TopupOMServiceImpl constructor argument.
 */
public final class DashboardSettingsTypeRef extends TypeReference<DashboardSettings> {
}
