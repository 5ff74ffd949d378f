/*
 * Reacts to a Boolean value from the consumption plan screen: when it is true, it asks the
 * screen's view model to load the subscribed options for the plan taken from the launching intent.
 */
package care.consumption.plan;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import androidx.lifecycle.Observer;

/**
 * Observes and loads activated options if necessary.
 */
public final class ActivatedOptionsObserver implements Observer {

	public final ConsumptionPlanActivity activity;

	public ActivatedOptionsObserver(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		ConsumptionPlanActivity activity = this.activity;
		Boolean displayActivatedOptions = (Boolean) obj;
		
		// Only true starts a load; false leaves the options as they are.
		if (displayActivatedOptions) {
			activity.getViewModel().loadSubscribedOptions(activity.getPlanFromIntent().getId(), false);
		}
		
	}
}
