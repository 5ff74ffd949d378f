package app.cynovo.viewmodel;

import analytics.AnalyticsTracker;

import u.a.a.l0;

/**
 * The type argument is AnalyticsTracker, and ViewModelFactory casts the lookup result to it.
 */
public final class ServiceRef extends l0<AnalyticsTracker> {}
