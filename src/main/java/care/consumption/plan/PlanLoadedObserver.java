/*
 * Observer that, for each consumption plan it receives, stores the plan in the screen's menu
 * arguments, refreshes the sub-plans and attaches the change-plan click handler.
 */
package care.consumption.plan;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import androidx.lifecycle.Observer;

/**
 * Observes consumption plan information and populates UI.
 */
public final class PlanLoadedObserver implements Observer {
	
	public final ConsumptionPlanActivity activity;

	public PlanLoadedObserver(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		ConsumptionPlanActivity activity = this.activity;
		ConsumptionPlan consumptionPlan = (ConsumptionPlan) obj;

		// The plan is stored under the "consumptionPlan" key, and each new value overwrites the
		// previous one.
		activity.getMenuArguments().putParcelable("consumptionPlan", consumptionPlan);
		activity.refreshSubplans();
		// A new listener is created on every change and replaces the one set before on the
		// change-my-plan view.
		activity.getBinding().changeMyPlanAccess.setOnClickListener(new OpenChangePlanAction(activity));
	}
}
