/*
 * A Kodein type token that keeps the AnalyticsTracker generic type available at runtime.
 */
package app.topup.om.ui;

import analytics.AnalyticsTracker;

import org.kodein.di.TypeReference;

public final class TopupOMAccountUpdateState extends TypeReference<AnalyticsTracker> {
}
