/*
 * Click handler on a plan row that sends the plan held by the row's dashboard view model to the
 * row's plan action listener.
 */
package app.care.dashboard.balances;

import android.view.View;

public final class OpenPlanDetailsClickListener implements View.OnClickListener {
    public final PlanBalancesAdapter.PlanViewHolder owner;

    public OpenPlanDetailsClickListener(PlanBalancesAdapter.PlanViewHolder planViewHolder) {
        this.owner = planViewHolder;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        PlanBalancesAdapter.PlanViewHolder planViewHolder = this.owner;
        PlanBalancesAdapter.PlanActionListener planActionListener = planViewHolder.listener;
        DashboardViewModel dashboardViewModel = planViewHolder.viewModel;
        // The viewModel must be set on the holder before any click; otherwise an
        // uninitialized-property exception is thrown.
        if (dashboardViewModel != null) {
            // The plan value is read at click time, so it reflects the latest plan the view model
            // holds.
            planActionListener.onPlanDetailsClick(dashboardViewModel.getConsumptionPlan().getValue());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
