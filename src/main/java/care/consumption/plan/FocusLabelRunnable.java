/*
 * Gives focus to the label field of the plan screen's binding, then schedules the keyboard to be
 * shown for that field.
 */
package care.consumption.plan;

import android.widget.EditText;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import app.mobile.core.ui.keyboard.ShowKeyboardRunnable;

/**
 * Focuses the label field and shows the keyboard for it.
 */
public final class FocusLabelRunnable implements Runnable {

	public final ConsumptionPlanActivity activity;

	public FocusLabelRunnable(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ConsumptionPlanActivity activity = this.activity;
		activity.getBinding().etLabel.requestFocus();
		EditText etLabel = activity.getBinding().etLabel;
		// Showing the keyboard is posted to the field's message queue, so it runs after the focus
		// request has been handled.
		etLabel.post(new ShowKeyboardRunnable(etLabel));
	}
}
