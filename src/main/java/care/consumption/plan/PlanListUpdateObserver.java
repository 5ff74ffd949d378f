/*
 * Observer that passes each new options list to the screen's option adapter and then refreshes the
 * adapter's views.
 */
package care.consumption.plan;

import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity;

import app.consumption.options.OptionAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Observes the options list and passes it to the options adapter.
 */
public final class PlanListUpdateObserver implements Observer {

	public final ConsumptionPlanActivity activity;

	public PlanListUpdateObserver(ConsumptionPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		ConsumptionPlanActivity activity = this.activity;
		List it = (List) obj;

		OptionAdapter adapter = activity.optionsAdapter;
		List items = it;
		// A null list becomes an empty list, which clears the options shown.
		if(it == null) {
			items = EmptyList.INSTANCE;
		}
		adapter.setOptions(items);
		// A full data set change is signalled after the options are set, so every visible row is
		// bound again with the new list.
		adapter.notifyDataSetChanged();
	}
}
