/*
 * Handles a swipe-to-refresh gesture on the balances detail screen by asking its balance view
 * model to reload the consumption plan.
 */
package app.care.dashboard.balances;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRequestListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConsumptionBalancesDetailActivity activity;

    public RefreshRequestListener(ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity) {
        this.activity = consumptionBalancesDetailActivity;
    }

    @Override
    public final void onRefresh() {
        ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionBalancesDetailActivity, "this$0");
        // The reload starts on every gesture, with no check for a load already in progress.
        consumptionBalancesDetailActivity.getBalanceViewModel().loadConsumptionPlan();
    }
}
