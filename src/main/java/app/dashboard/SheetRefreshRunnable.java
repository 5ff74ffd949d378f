/*
 * Deferred task that refreshes one dashboard content fragment without a replacement fragment, and
 * clears the dashboard's pending-update handle.
 */
package app.dashboard;


public final class SheetRefreshRunnable implements Runnable {
    public final DashboardFragment fragment;
    public final app.ui.dashboard.DashboardFragment cardFragment;

    public SheetRefreshRunnable(DashboardFragment dashboardFragment, app.ui.dashboard.DashboardFragment contentFragment) {
        this.fragment = dashboardFragment;
        this.cardFragment = contentFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.fragment;
        app.ui.dashboard.DashboardFragment contentFragment = this.cardFragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        // The handle is cleared first, even when no refresh follows, so the dashboard no longer
        // sees an update as pending.
        dashboardFragment.pendingContentsUpdate = null;
        // A null fragment, or one no longer attached to an activity, is skipped.
        if ((contentFragment == null ? null : contentFragment.getActivity()) != null) {
            contentFragment.refresh(false, null);
        }
    }
}
