package app.mobile.features.transfer.mobilemoney;

import app.config.DashboardSettings;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the DashboardSettings cast in TransactionBindingFactory.
 */
public final class TransactionApiRef extends TypeReference<DashboardSettings> {}
