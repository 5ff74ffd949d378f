/*
 * Watches the subscription state and, once it ends as DONE or FAILED, opens the result screen with
 * the service and any error, asking for a result under request code 1234. ON_GOING and any other
 * state are ignored.
 */
package app.care.consumption.emergency.subscription;

import android.content.Context;
import android.content.Intent;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.EmergencyService;
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionActivity;
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionResultActivity;

import app.core.ApiError;

import androidx.lifecycle.Observer;

public final class SubscriptionStateObserver implements Observer {
    public final ConsumptionEmergencyServiceSubscriptionActivity owner;

    public SubscriptionStateObserver(ConsumptionEmergencyServiceSubscriptionActivity consumptionEmergencyServiceSubscriptionActivity) {
        this.owner = consumptionEmergencyServiceSubscriptionActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ConsumptionEmergencyServiceSubscriptionActivity consumptionEmergencyServiceSubscriptionActivity = this.owner;
        SubscriptionProcessViewModel.SubscriptionState subscriptionState = (SubscriptionProcessViewModel.SubscriptionState) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumptionEmergencyServiceSubscriptionActivity, "this$0");
        // Both end states open the same result screen. The error extra, read from the view model's
        // outcome data, is what tells them apart there.
        if (subscriptionState == SubscriptionProcessViewModel.SubscriptionState.DONE || subscriptionState == SubscriptionProcessViewModel.SubscriptionState.FAILED) {
            EmergencyService emergencyService = consumptionEmergencyServiceSubscriptionActivity.getEmergencyService();
            ApiError value = consumptionEmergencyServiceSubscriptionActivity.getViewModel().getOutcomeData().getValue();
            Context context = consumptionEmergencyServiceSubscriptionActivity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ConsumptionEmergencyServiceSubscriptionResultActivity.class);
            intent.putExtra("emergencyService", emergencyService);
            intent.putExtra("error", value);
            // The request code 1234 must match the one checked where the result comes back to this
            // activity.
            consumptionEmergencyServiceSubscriptionActivity.startActivityForResult(intent, 1234);
            // Applied right after the launch so the result screen slides up over the current one.
            consumptionEmergencyServiceSubscriptionActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        }
    }
}
