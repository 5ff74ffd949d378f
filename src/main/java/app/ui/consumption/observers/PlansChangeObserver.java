package app.ui.consumption.observers;

import care.consumption.plan.ConsumptionPlanViewModel;
import androidx.lifecycle.Observer;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of AuthenticationStateObserver: a new plan list is passed to updatePlans together with the state
 * taken from authenticationService.
 */
public final class PlansChangeObserver implements Observer<List> {
    public final ConsumptionPlanViewModel viewModel;

    public PlansChangeObserver(ConsumptionPlanViewModel consumptionPlanViewModel) {
        this.viewModel = consumptionPlanViewModel;
    }

    @Override
    public final void onChanged(List list) {
        ConsumptionPlanViewModel consumptionPlanViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionPlanViewModel, "this$0");
        consumptionPlanViewModel.updatePlans(list, consumptionPlanViewModel.authenticationService.getStateLiveData().getValue());
    }
}
