package app.dashboard;

import app.client.core.cards.DashboardContentFragment;
import analytics.AnalyticsTracker;
import analytics.Universe;
import analytics.UniverseDisplayEvent;

import java.util.Objects;

/**
 * Deferred display event for a content fragment. pendingCardHide is cleared first, and nothing is
 * logged when the fragment is null or detached.
 */
public final class TrackingEventRunnable implements Runnable {
    public final DashboardFragment fragment;
    public final DashboardContentFragment cardFragment;

    public TrackingEventRunnable(DashboardFragment dashboardFragment, DashboardContentFragment contentFragment) {
        this.fragment = dashboardFragment;
        this.cardFragment = contentFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.fragment;
        DashboardContentFragment contentFragment = this.cardFragment;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        dashboardFragment.pendingCardHide = null;
        if ((contentFragment == null ? null : contentFragment.G()) != null) {
            Objects.requireNonNull(contentFragment);
            try {
                Universe filter = contentFragment.getFilter();
                if (filter == null) {
                    // A missing filter is reported as UNKNOWN rather than skipping the event.
                    filter = Universe.UNKNOWN;
                }
                z.e_2 lazy = contentFragment.analyticsLogger;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) lazy.getValue();
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent(new UniverseDisplayEvent(filter, contentFragment.getTitle()));
                }
            } catch (IllegalStateException e) {
                timber.log.Timber.e(e);
            }
        }
    }
}
