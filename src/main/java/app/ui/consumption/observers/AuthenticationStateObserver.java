/*
 * Forwards each authentication change to the view model, which receives both inputs of updatePlans
 * at once; PlansChangeObserver feeds the same method from the plan side.
 */
package app.ui.consumption.observers;

import care.consumption.plan.ConsumptionPlanViewModel;
import androidx.lifecycle.Observer;

import app.auth.flow.AuthenticationStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-runs updatePlans whenever the authentication state changes, pairing the new state with the
 * plans taken from careService.getPlans().
 */
public final class AuthenticationStateObserver implements Observer<AuthenticationStatus> {
    public final ConsumptionPlanViewModel viewModel;

    public AuthenticationStateObserver(ConsumptionPlanViewModel consumptionPlanViewModel) {
        this.viewModel = consumptionPlanViewModel;
    }

    @Override
    public final void onChanged(AuthenticationStatus authenticationState) {
        ConsumptionPlanViewModel consumptionPlanViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionPlanViewModel, "this$0");
        // A null state is forwarded unchanged, and the plan list is read fresh on every change and
        // passed as a raw List.
        consumptionPlanViewModel.updatePlans((List) consumptionPlanViewModel.careService.getPlans(), authenticationState);
    }
}
