/*
 * Builds a dashboard entry that pairs a SkeletonCardItem with a DashboardSkeletonFragment and
 * passes the given priority through to DashboardCardEntry.
 */
package app.ui.dashboard.skeleton;

import app.ui.dashboard.DashboardCardEntry;

public final class SkeletonCard extends DashboardCardEntry {

    public SkeletonCard(int priority) {
        super(
                new SkeletonCardItem(),
                new DashboardSkeletonFragment(),
                priority
        );
    }

}
