/*
 * Starts the emergency service subscription when the subscribe button is clicked. If both a plan
 * and a service are present, it sets the status to ON_GOING and asks the care service to update
 * that plan's emergency service, with a SubscriptionResultObserver on the view model taking the
 * result. Otherwise it records an invalid-parameters error and sets the status to FAILED.
 */
package app.care.consumption.emergency.subscription;

import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.ConsumptionPlan;
import com.orange.omnis.universe.care.domain.EmergencyService;
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionActivity;

import app.core.ApiError;
import app.network.ExtensionsKt;

public final class SubscribeClickListener implements View.OnClickListener {
    public final ConsumptionEmergencyServiceSubscriptionActivity owner;

    public SubscribeClickListener(ConsumptionEmergencyServiceSubscriptionActivity consumptionEmergencyServiceSubscriptionActivity) {
        this.owner = consumptionEmergencyServiceSubscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionEmergencyServiceSubscriptionActivity consumptionEmergencyServiceSubscriptionActivity = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumptionEmergencyServiceSubscriptionActivity, "this$0");
        SubscriptionProcessViewModel viewModel = consumptionEmergencyServiceSubscriptionActivity.getViewModel();
        Object plan = viewModel.getConsumptionPlanData().getValue();
        Object service = viewModel.getEmergencyServiceData().getValue();
        if (plan != null && service != null) {
            // The status is set before the request starts so observers see ON_GOING first.
            ExtensionsKt.setValueOnMain(viewModel.getStatus(), SubscriptionProcessViewModel.SubscriptionState.ON_GOING);
            viewModel.getCareService().updateEmergencyService(((ConsumptionPlan) plan).getId(), (EmergencyService) service, new SubscriptionResultObserver(viewModel));
        } else {
            // The error is written before the FAILED status because SubscriptionStateObserver
            // reads the view model's outcome when it sees FAILED.
            ExtensionsKt.setValueOnMain(viewModel.getOutcome(), new ApiError(R.id.error_invalid_parameters_format, null));
            ExtensionsKt.setValueOnMain(viewModel.getStatus(), SubscriptionProcessViewModel.SubscriptionState.FAILED);
        }
    }
}
