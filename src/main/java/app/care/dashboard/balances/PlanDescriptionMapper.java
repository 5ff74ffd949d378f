/*
 * A LiveData mapping function from a consumption plan to its menu configuration. It looks the
 * configuration up by the plan's type in the dashboard's omnis configuration.
 */
package app.care.dashboard.balances;

import androidx.arch.core.util.Function;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDescriptionMapper implements Function<ConsumptionPlan, Object> {
    public final DashboardViewModel viewModel;

    public PlanDescriptionMapper(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object apply(ConsumptionPlan consumptionPlan) {
        DashboardViewModel dashboardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // A null plan passes a null type to getConfiguration, and that lookup's result is emitted
        // unchanged.
        return dashboardViewModel.getOmnisConfiguration().getPlanMenuItems().getConfiguration(consumptionPlan == null ? null : consumptionPlan.getType());
    }
}
