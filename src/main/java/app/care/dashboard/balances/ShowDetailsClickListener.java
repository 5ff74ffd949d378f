/*
 * A click listener on the balances detail screen that opens the full view of the plan the activity
 * was started with, using the care navigation controller.
 */
package app.care.dashboard.balances;

import android.view.View;

import app.ui.consumption.observers.ConsumptionNavigator;
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDetailsClickListener implements View.OnClickListener {
    public final ConsumptionBalancesDetailActivity activity;

    public ShowDetailsClickListener(ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity) {
        this.activity = consumptionBalancesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionBalancesDetailActivity consumptionBalancesDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionBalancesDetailActivity, "this$0");
        // The plan is read from the launching intent on each click, and the final argument is
        // always true.
        consumptionBalancesDetailActivity.getCareNavigationController().showPlan(consumptionBalancesDetailActivity, consumptionBalancesDetailActivity.getPlanFromIntent(), true);
    }
}
