/*
 * Starts the subscription when the subscribe button is tapped, by delegating to the activity's
 * view model.
 */
package care.subscription.viewmodel;

import android.view.View;

import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final ConsumptionOptionSubscriptionActivity activity;

    public SubscribeClickListener(ConsumptionOptionSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionOptionSubscriptionActivity consumptionOptionSubscriptionActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionOptionSubscriptionActivity, "this$0");
        // No result is read here; this listener only triggers the request and keeps no state.
        consumptionOptionSubscriptionActivity.getViewModel().subscribe();
    }
}
