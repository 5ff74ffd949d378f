/*
 * Deferred task that logs a display event for one content fragment and clears the dashboard's
 * pending-hide handle.
 */
package app.dashboard;

import analytics.AnalyticsTracker;
import analytics.Universe;
import analytics.UniverseDisplayEvent;

import java.util.Objects;

public final class TrackingEventRunnable implements Runnable {
    public final DashboardFragment fragment;
    public final app.ui.dashboard.DashboardFragment cardFragment;

    public TrackingEventRunnable(DashboardFragment dashboardFragment, app.ui.dashboard.DashboardFragment contentFragment) {
        this.fragment = dashboardFragment;
        this.cardFragment = contentFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.fragment;
        app.ui.dashboard.DashboardFragment contentFragment = this.cardFragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // The handle is cleared before any check, so it never outlives the run.
        dashboardFragment.pendingCardHide = null;
        // A null fragment, or one no longer attached to an activity, logs nothing.
        if ((contentFragment == null ? null : contentFragment.getActivity()) != null) {
            Objects.requireNonNull(contentFragment);
            try {
                Universe filter = contentFragment.getFilter();
                if (filter == null) {
                    // A null filter is logged as Universe.UNKNOWN.
                    filter = Universe.UNKNOWN;
                }
                AnalyticsTracker analyticsTracker = contentFragment.getAnalyticsLogger();
                // Without an analytics logger no event is sent.
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent(new UniverseDisplayEvent(filter, contentFragment.getTitle()));
                }
            } catch (IllegalStateException e) {
                timber.log.Timber.e(e);
            }
        }
    }
}
