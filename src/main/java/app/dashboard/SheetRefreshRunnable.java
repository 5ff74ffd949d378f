package app.dashboard;

import app.client.core.cards.DashboardContentFragment;

/**
 * Deferred content refresh. pendingContentsUpdate is cleared first to mark that nothing is queued.
 * The refresh is skipped when the fragment is null or detached.
 */
public final class SheetRefreshRunnable implements Runnable {
    public final DashboardFragment fragment;
    public final DashboardContentFragment cardFragment;

    public SheetRefreshRunnable(DashboardFragment dashboardFragment, DashboardContentFragment contentFragment) {
        this.fragment = dashboardFragment;
        this.cardFragment = contentFragment;
    }

    @Override
    public final void run() {
        DashboardFragment dashboardFragment = this.fragment;
        DashboardContentFragment contentFragment = this.cardFragment;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        dashboardFragment.pendingContentsUpdate = null;
        if ((contentFragment == null ? null : contentFragment.G()) != null) {
            contentFragment.updateContents();
        }
    }
}
