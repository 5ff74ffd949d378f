/*
 * Observer that joins a consumption plan's description with joinLines and sets the result on the
 * target MediatorLiveData through setValueOnMain.
 */
package care.consumption.plan;

import androidx.lifecycle.Observer;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.network.ExtensionsKt;

/**
 * Populate plan info text when it changes.
 */
public final class PlanOptionTextObserver implements Observer {

	public final androidx.lifecycle.MediatorLiveData target;

	public PlanOptionTextObserver(androidx.lifecycle.MediatorLiveData target) {
		this.target = target;
	}

	@Override
	public final void onChanged(Object obj) {
		androidx.lifecycle.MediatorLiveData target = this.target;
		ConsumptionPlan plan = (ConsumptionPlan) obj;

		// Null is set when either the consumption plan or its description is null, so text from an
		// earlier plan does not stay.
		String text = null;
		if (plan != null) {
			String description = plan.getDescription();
			if (description != null) {
				text = ExtensionsKt.joinLines(description);
			}
		}
		ExtensionsKt.setValueOnMain(target, text);
	}
}
