/*
 * Observes an ApiError on the balances detail screen and stops the pull-to-refresh spinner when an
 * error value is emitted.
 */
package app.care.dashboard.balances;

import androidx.lifecycle.Observer;

import app.core.ApiError;
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshStopObserver implements Observer<ApiError> {
    public final ConsumptionBalancesDetailActivity activity;

    public RefreshStopObserver(ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity) {
        this.activity = consumptionBalancesDetailActivity;
    }

    @Override
    public final void onChanged(ApiError apiError) {
        ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionBalancesDetailActivity, "this$0");
        // The spinner stops on every emission, including a null error, so a cleared error also
        // ends the refresh indicator.
        consumptionBalancesDetailActivity.getBinding().srlBalances.setRefreshing(false);
    }
}
