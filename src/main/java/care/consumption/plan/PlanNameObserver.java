/*
 * Observer that joins a plan's description into one text with joinLines and sets it on the target
 * MediatorLiveData through setValueOnMain.
 */
package care.consumption.plan;

import androidx.lifecycle.Observer;

import com.orange.omnis.domain.user.Plan;

import app.network.ExtensionsKt;

/**
 * Updates the target with the plan description when the plan changes.
 */
public final class PlanNameObserver implements Observer {

	public final androidx.lifecycle.MediatorLiveData target;

	public PlanNameObserver(androidx.lifecycle.MediatorLiveData target) {
		this.target = target;
	}

	@Override
	public final void onChanged(Object obj) {
		androidx.lifecycle.MediatorLiveData target = this.target;
		Plan plan = (Plan) obj;

		// The target gets null when either the plan or its description is null, so an earlier name
		// is cleared.
		String name = null;
		if (plan != null) {
			String description = plan.getDescription();
			if (description != null) {
				name = ExtensionsKt.joinLines(description);
			}
		}
		ExtensionsKt.setValueOnMain(target, name);
	}
}
