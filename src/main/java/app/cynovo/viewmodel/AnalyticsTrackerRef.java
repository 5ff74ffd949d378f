/*
 * Captures AnalyticsTracker as a Kodein key; ViewModelFactory resolves the tracker with it.
 */
package app.cynovo.viewmodel;

import analytics.AnalyticsTracker;

import org.kodein.di.TypeReference;

public final class AnalyticsTrackerRef extends TypeReference<AnalyticsTracker> {}
