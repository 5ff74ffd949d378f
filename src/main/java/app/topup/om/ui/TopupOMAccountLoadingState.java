package app.topup.om.ui;

import analytics.AnalyticsTracker;

import u.a.a.l0;

/**
 * Has no members of its own; all behaviour comes from its superclass.
 */
public final class TopupOMAccountLoadingState extends l0<AnalyticsTracker> {
}
