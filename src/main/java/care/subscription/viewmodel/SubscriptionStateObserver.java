/*
 * Watches the subscription task state. Once it ends in success or failure, it opens the result
 * screen with the option, the activate-now choice and any error, sliding that screen up from
 * below.
 */
package care.subscription.viewmodel;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionActivity;
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionResultActivity;

import app.core.ApiError;
import app.ui.base.TaskState;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStateObserver implements Observer {
    public final ConsumptionOptionSubscriptionActivity activity;

    public SubscriptionStateObserver(ConsumptionOptionSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConsumptionOptionSubscriptionActivity consumptionOptionSubscriptionActivity = this.activity;
        TaskState taskState = (TaskState) obj;
        Intrinsics.checkNotNullParameter(consumptionOptionSubscriptionActivity, "this$0");
        // Other states are ignored, and each DONE or FAILED emission starts the result screen
        // again.
        if (taskState == TaskState.DONE || taskState == TaskState.FAILED) {
            Option option = consumptionOptionSubscriptionActivity.getOption();
            boolean isFromNow = consumptionOptionSubscriptionActivity.getFromNow();
            // The error is read as it stands at that moment and may be null.
            ApiError value = consumptionOptionSubscriptionActivity.getViewModel().getError().getValue();
            Intrinsics.checkNotNullParameter(consumptionOptionSubscriptionActivity, "context");
            Intent intent = new Intent(consumptionOptionSubscriptionActivity, ConsumptionOptionSubscriptionResultActivity.class);
            intent.putExtra("option", option);
            intent.putExtra("fromNow", isFromNow);
            intent.putExtra("error", value);
            // Request code 4321 identifies the reply in this activity's onActivityResult.
            consumptionOptionSubscriptionActivity.startActivityForResult(intent, 4321);
            // The new screen slides in upward, paired with the none animation for the current one.
            consumptionOptionSubscriptionActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        }
    }
}
