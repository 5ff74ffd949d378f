package app.mobile.features.transfer.mobilemoney;

import analytics.AnalyticsTracker;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the AnalyticsTracker cast in TransferCynoVoRepositoryFactory.
 */
public final class AnalyticsTrackerRef extends TypeReference<AnalyticsTracker> {}
