/*
 * Click handler that passes the consumption plan currently held by the screen's view model to the
 * care navigation controller, which shows the plan list for it.
 */
package care.consumption.plan;

import android.view.View;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import app.ui.consumption.observers.ConsumptionNavigator;
import app.care.consumption.deeplink.ConsumptionPlanView;

/**
 * Opens the plan list for the current consumption plan.
 */
public final class ChangePlanClickListener implements View.OnClickListener {

	public final ConsumptionPlanActivity activity;

	public ChangePlanClickListener(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ConsumptionPlanActivity activity = this.activity;

		// The plan is read from the LiveData at click time, so it is the last value set, or null
		// if none was ever set.
		activity.getCareNavigationController().showPlanListDefaults(activity,
				activity.getViewModel().consumptionPlan.getValue());
	}
}
