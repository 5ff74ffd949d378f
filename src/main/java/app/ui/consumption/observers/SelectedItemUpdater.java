package app.ui.consumption.observers;

import care.consumption.plan.ConsumptionPlanViewModel;
import androidx.lifecycle.Observer;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of ItemsUpdater: a new plan list is passed to updatePlans together with the state
 * taken from authenticationService.
 */
public final class SelectedItemUpdater implements Observer<List> {
    public final ConsumptionPlanViewModel viewModel;

    public SelectedItemUpdater(ConsumptionPlanViewModel consumptionPlanViewModel) {
        this.viewModel = consumptionPlanViewModel;
    }

    @Override
    public final void onChanged(List list) {
        ConsumptionPlanViewModel consumptionPlanViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionPlanViewModel, "this$0");
        consumptionPlanViewModel.updatePlans(list, consumptionPlanViewModel.authenticationService.getStateLiveData().getValue());
    }
}
