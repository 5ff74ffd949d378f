package app.ui.consumption.observers;

import androidx.lifecycle.Observer;

import com.app.client.shared.auth.flow.AuthenticationState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-runs updatePlans whenever the authentication state changes, pairing the new state with the
 * plans taken from careService.getPlans().
 */
public final class ItemsUpdater implements Observer<AuthenticationState> {
    public final ConsumptionPlanViewModel viewModel;

    public ItemsUpdater(ConsumptionPlanViewModel consumptionPlanViewModel) {
        this.viewModel = consumptionPlanViewModel;
    }

    @Override
    public final void onChanged(AuthenticationState authenticationState) {
        ConsumptionPlanViewModel consumptionPlanViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(consumptionPlanViewModel, "this$0");
        consumptionPlanViewModel.updatePlans((List) consumptionPlanViewModel.careService.getPlans().getValue(), authenticationState);
    }
}
