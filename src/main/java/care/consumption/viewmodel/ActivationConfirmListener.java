/*
 * Confirms activation from the option detail bottom sheet. It opens the subscription flow with the
 * view model's current plan and selected option, then dismisses the sheet.
 */
package care.consumption.viewmodel;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.detail.ConsumptionOptionDetailActivity;

import app.consumption.databinding.ConsumptionOptionDetailBottomSheetBinding;
import app.ui.consumption.observers.ConsumptionNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationConfirmListener implements View.OnClickListener {
    public final ConsumptionOptionDetailActivity activity;
    public final ConsumptionOptionDetailBottomSheetBinding binding;
    public final MaterialDialog dialog;

    public ActivationConfirmListener(ConsumptionOptionDetailActivity activity, ConsumptionOptionDetailBottomSheetBinding binding, MaterialDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionOptionDetailActivity consumptionOptionDetailActivity = this.activity;
        ConsumptionOptionDetailBottomSheetBinding consumptionOptionDetailBottomSheetBinding = this.binding;
        MaterialDialog bottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(consumptionOptionDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_apply");
        // Plan and option are the current live data values, null if none was posted; activate-now
        // is true only when rg_activation_now is checked, so the other choice or no choice (-1)
        // gives false.
        consumptionOptionDetailActivity.getCareNavigationController().showOptionSubscription(
                consumptionOptionDetailActivity,
                consumptionOptionDetailActivity.getViewModel().getConsumptionPlan().getValue(),
                consumptionOptionDetailActivity.getViewModel().getSelectedOption().getValue(),
                consumptionOptionDetailBottomSheetBinding.rgActivation.getCheckedRadioButtonId() == R.id.rg_activation_now,
                null);
        // Dismissal follows navigation, so the sheet closes only after the subscription screen has
        // been requested.
        bottomSheetDialog.dismiss();
    }
}
