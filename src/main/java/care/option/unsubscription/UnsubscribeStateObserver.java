/*
 * Observer of the unsubscription task state that, once the task is DONE or FAILED, opens the
 * result screen for a result, passing the view model's current error and using a slide-up
 * transition.
 */
package care.option.unsubscription;

import android.content.Intent;

import app.core.ApiError;
import app.ui.base.TaskState;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity;
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionResultActivity;

import androidx.lifecycle.Observer;

/**
 * Observes unsubscription state and opens result activity once it is done or has failed.
 */
public final class UnsubscribeStateObserver implements Observer {

	public final ConsumptionOptionUnsubscriptionActivity activity;

	public UnsubscribeStateObserver(ConsumptionOptionUnsubscriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		ConsumptionOptionUnsubscriptionActivity activity = this.activity;
		TaskState it = (TaskState) obj;

		// Every other state, including null, returns without doing anything.
		if (it != TaskState.DONE && it != TaskState.FAILED) return;

		// The error is read and put into the intent for both DONE and FAILED, so the result screen
		// always gets the current error value.
		ApiError error = activity.getViewModel().error.getValue();

		Intent intent = new Intent(activity,
				ConsumptionOptionUnsubscriptionResultActivity.class);
		intent.putExtra("error", error);
		// Request code 4322 identifies this launch when the result comes back to the activity.
		activity.startActivityForResult(intent, 4322);
		// The transition is set right after starting, so the result screen slides in upward while
		// the outgoing screen uses the none animation.
		activity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
	}
}
