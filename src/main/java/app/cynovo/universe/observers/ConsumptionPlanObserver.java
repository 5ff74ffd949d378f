/*
 * Forwards each non-null ConsumptionPlan into the given MediatorLiveData, wrapped as a
 * ConsumptionState.ReadyState. A null plan is ignored, so the mediator keeps its previous state.
 */
package app.cynovo.universe.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.network.ExtensionsKt;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

public final class ConsumptionPlanObserver implements Observer<ConsumptionPlan> {
    public final MediatorLiveData liveData;

    public ConsumptionPlanObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(ConsumptionPlan consumptionPlan) {
        if (consumptionPlan != null) {
            // Builds a new ReadyState for each plan that arrives.
            ExtensionsKt.setValueOnMain(this.liveData, new ConsumptionState.ReadyState(consumptionPlan));
        }
    }
}
