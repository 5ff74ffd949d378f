/*
 * Observes a balance list and recomputes the dashboard's standard visibility on every change.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceListChangedObserver implements Observer<List> {
    public final DashboardViewModel viewModel;

    public BalanceListChangedObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(List list) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The list itself is ignored, so any emission, including null, triggers the update.
        dashboardViewModel.updateStandardVisibility();
    }
}
