package app.mobile.features.transfer.mobilemoney;

import app.config.DashboardSettings;
import u.a.a.l0;

/**
 * The type argument must match the DashboardSettings cast in TransactionBindingFactory.
 */
public final class TransactionApiRef extends l0<DashboardSettings> {}
