/*
 * Click handler that sets the view model's showLabelEditor flag to true and, 100 milliseconds
 * later on the main thread, runs the runnable that focuses the label field.
 */
package care.consumption.plan;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import app.network.ExtensionsKt;

/**
 * Shows label editor when clicked and focuses it shortly after.
 */
public final class ShowLabelClickListener implements View.OnClickListener {

	public final ConsumptionPlanActivity activity;

	public ShowLabelClickListener(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ConsumptionPlanActivity activity = this.activity;

		ExtensionsKt.setValueOnMain(activity.getViewModel().showLabelEditor, true);
		// Focusing is posted with a delay instead of being run inline, so it happens after this
		// handler and the flag update have returned.
		new Handler(Looper.getMainLooper()).postDelayed(new FocusLabelRunnable(activity), 100L);
	}
}
