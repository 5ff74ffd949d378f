/*
 * Observes a single balance and recomputes the dashboard's standard visibility whenever that
 * balance changes.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import com.orange.omnis.universe.care.domain.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceUpdatedObserver implements Observer<Balance> {
    public final DashboardViewModel viewModel;

    public BalanceUpdatedObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(Balance balance) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The emitted balance, including a null one, is ignored; only the change matters.
        dashboardViewModel.updateStandardVisibility();
    }
}
