package app.client.mobile.topup.mobilemoney;

import analytics.AnalyticsTracker;

import org.kodein.di.TypeReference;

/**
 * Type token for AnalyticsTracker, the last TopupOMServiceImpl constructor argument.
 */
public final class AnalyticsTrackerTypeRef extends TypeReference<AnalyticsTracker> {
}
