/*
 * Observes a balance list and recomputes the dashboard's featured visibility on every change.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceUpdateObserver implements Observer<List> {
    public final DashboardViewModel viewModel;

    public BalanceUpdateObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(List list) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The list is not read, so a null or empty emission still triggers the update.
        dashboardViewModel.updateFeaturedVisibility();
    }
}
