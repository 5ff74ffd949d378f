/*
 * Click handler bound to one sub-plan row: on click it passes that row's plan to the listener held
 * by the sub-plan adapter.
 */
package care.consumption.plan;

import android.view.View;

import com.orange.omnis.domain.user.Plan;

/**
 * Passes the clicked sub-plan to the adapter's listener.
 */
public final class PlanDetailsClickListener implements View.OnClickListener {

	public final SubPlanAdapter presenter;
	public final Plan plan;

	public PlanDetailsClickListener(SubPlanAdapter presenter, Plan plan) {
		this.presenter = presenter;
		this.plan = plan;
	}

	@Override
	public final void onClick(View view) {
		SubPlanAdapter adapter = this.presenter;
		Plan subPlan = this.plan;

		// The listener is read from the adapter at click time, not when the row is bound.
		adapter.listener.onPlanSelected(subPlan);
	}
}
