package app.mobile.features.transfer.mobilemoney;

import app.config.DashboardSettings;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the DashboardSettings cast in TransferCynoVoRepositoryFactory.
 */
public final class DashboardSettingsRef extends TypeReference<DashboardSettings> {}
