/*
 * Handles an editor action on the label field by saving the entered label for the plan from the
 * intent through the view model, setting an activity result that carries the current consumption
 * plan, and hiding the keyboard.
 */
package care.consumption.plan;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import app.consumption.databinding.ConsumptionPlanActivityBinding;

import kotlin.text.StringsKt;

/**
 * Updates the plan label on an editor action, returns the plan as result and hides the keyboard.
 */
public final class LabelEditorActionListener implements TextView.OnEditorActionListener {

	public final ConsumptionPlanActivity activity;
	public final ConsumptionPlanActivityBinding binding;

	public LabelEditorActionListener(ConsumptionPlanActivity activity,
	                          ConsumptionPlanActivityBinding binding) {
		this.activity = activity;
		this.binding = binding;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		ConsumptionPlanActivity activity = this.activity;
		ConsumptionPlanActivityBinding binding = this.binding;

		String updatedLabel = binding.etLabel.getText().toString();
		ConsumptionPlanViewModel viewModel = activity.getViewModel();
		String planId = activity.getPlanFromIntent().getId();
		String fixedLabel;
		// Blank input, such as only spaces, is sent as null instead of the text itself.
		if (!StringsKt.isBlank(updatedLabel)) {
			fixedLabel = updatedLabel;
		} else {
			fixedLabel = null;
		}
		viewModel.updatePlanLabel(planId, fixedLabel);
		Intent resultIntent = new Intent();
		// The plan put in the result is read from the view model right after the update call.
		resultIntent.putExtra("SUBPLAN_UPDATED_RESULT_EXTRA", activity.getViewModel().consumptionPlan.getValue());
		// Result code 1789 is what the calling screen receives together with this intent.
		activity.setResult(1789, resultIntent);
		activity.hideKeyboard();
		// Returning false reports the action as not consumed, so the TextView's default handling
		// of the action still runs.
		return false;
	}
}
