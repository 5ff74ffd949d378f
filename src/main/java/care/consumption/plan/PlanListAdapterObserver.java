/*
 * Observer that pushes each new list of plans into the screen's plan menu adapter.
 */
package care.consumption.plan;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Observes plans to populate the plan menu.
 */
public final class PlanListAdapterObserver implements Observer {

	public final ConsumptionPlanActivity activity;

	public PlanListAdapterObserver(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		ConsumptionPlanActivity activity = this.activity;
		List it = (List) obj;

		// Updates are dropped while the menu adapter does not exist yet.
		if (activity.planMenuAdapter != null) {
			// A null list is replaced with an empty list, so the adapter is cleared instead of
			// being given null.
			if(it == null) {
				it = EmptyList.INSTANCE;
			}
			activity.planMenuAdapter.setItems(it);
		}
	}
}
