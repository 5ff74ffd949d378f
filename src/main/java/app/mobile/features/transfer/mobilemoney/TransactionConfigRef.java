package app.mobile.features.transfer.mobilemoney;

import analytics.AnalyticsTracker;
import u.a.a.l0;

/**
 * The type argument must match the AnalyticsTracker cast in TransactionBindingFactory.
 */
public final class TransactionConfigRef extends l0<AnalyticsTracker> {}
