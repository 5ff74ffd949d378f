/*
 * A click listener for a plan row's add-option control that delegates to the row's view holder.
 */
package app.care.dashboard.balances;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MobileAddOptionClickListener implements View.OnClickListener {
    public final PlanBalancesAdapter.PlanViewHolder viewHolder;

    public MobileAddOptionClickListener(PlanBalancesAdapter.PlanViewHolder planViewHolder) {
        this.viewHolder = planViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PlanBalancesAdapter.PlanViewHolder planViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(planViewHolder, "this$0");
        // The clicked view is not used; the view holder decides what the add option dispatches.
        planViewHolder.dispatchAddOption();
    }
}
