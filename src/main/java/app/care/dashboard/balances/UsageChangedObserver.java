/*
 * Observes the balances configuration and rebuilds the dashboard's standard balances whenever that
 * configuration changes.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import app.config.BalancesConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class UsageChangedObserver implements Observer<BalancesConfiguration> {
    public final DashboardViewModel viewModel;

    public UsageChangedObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(BalancesConfiguration balancesConfiguration) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The new configuration is not passed along; the view model reads what it needs itself.
        dashboardViewModel.updateStandardBalances();
    }
}
