/*
 * Observes the consumption plan and rebuilds the dashboard's featured balances whenever the plan
 * changes.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import kotlin.jvm.internal.Intrinsics;

public final class PlanChangedObserver implements Observer<ConsumptionPlan> {
    public final DashboardViewModel viewModel;

    public PlanChangedObserver(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void onChanged(ConsumptionPlan consumptionPlan) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The plan value, including a null one, is not read; the view model rebuilds from its own
        // state.
        dashboardViewModel.updateFeaturedBalances();
    }
}
