/*
 * Type token capturing AnalyticsTracker's generic type for Kodein keys.
 */
package app.topup;

import analytics.AnalyticsTracker;

import org.kodein.di.TypeReference;

public final class AnalyticsTrackerTypeRef extends TypeReference<AnalyticsTracker> {
}
