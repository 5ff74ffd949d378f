/*
 * Handles taps on the home balances' add-option button by going through the plan row's holder,
 * which reports the row's current consumption plan to its PlanActionListener.
 */
package app.care.dashboard.balances;

import android.view.View;

/**
 * Every click is forwarded to the owning plan row's dispatchAddOption.
 */
public final class HomeAddOptionClickListener implements View.OnClickListener {
    public final PlanBalancesAdapter.PlanViewHolder owner;

    public HomeAddOptionClickListener(PlanBalancesAdapter.PlanViewHolder planViewHolder) {
        this.owner = planViewHolder;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.dispatchAddOption();
    }
}
