/*
 * Observes a single balance and recomputes the dashboard's featured visibility on every change.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import com.orange.omnis.universe.care.domain.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceChangedObserver implements Observer<Balance> {
    public final DashboardViewModel viewModel;

    public BalanceChangedObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(Balance balance) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The emitted balance is not read; only the fact that something changed triggers the
        // recomputation.
        dashboardViewModel.updateFeaturedVisibility();
    }
}
