package app.care.dashboard.balances;

import android.view.View;

/**
 * Every click is forwarded to the owning plan row's dispatchAddOption.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final PlanBalancesAdapter.PlanViewHolder owner;

    public RetryClickListener(PlanBalancesAdapter.PlanViewHolder planViewHolder) {
        this.owner = planViewHolder;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.dispatchAddOption();
    }
}
