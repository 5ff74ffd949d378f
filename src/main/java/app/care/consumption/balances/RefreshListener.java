/*
 * Handles a swipe-to-refresh gesture on the consumption balances screen by asking the view model
 * to fetch the fragment's plan again.
 */
package app.care.consumption.balances;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConsumptionBalancesFragment fragment;

    public RefreshListener(ConsumptionBalancesFragment consumptionBalancesFragment) {
        this.fragment = consumptionBalancesFragment;
    }

    @Override
    public final void onRefresh() {
        ConsumptionBalancesFragment consumptionBalancesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumptionBalancesFragment, "this$0");
        String planId = consumptionBalancesFragment.getPlanId();
        // Without a plan ID the gesture starts no fetch, because fetchPlan needs an ID to request.
        if (planId != null) {
            consumptionBalancesFragment.getConsumptionViewModel().fetchPlan(planId);
        }
    }
}
