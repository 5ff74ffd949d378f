/*
 * Handles the activation button on the option detail screen. When the view model reports the
 * option can be subscribed, it shows a bottom sheet whose confirm button, through
 * ActivationConfirmListener, opens the subscription flow with the chosen timing. Otherwise it
 * opens that flow at once with immediate activation.
 */
package care.consumption.viewmodel;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.detail.ConsumptionOptionDetailActivity;

import app.consumption.databinding.ConsumptionOptionDetailBottomSheetBinding;
import app.ui.consumption.observers.ConsumptionNavigator;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationButtonListener implements View.OnClickListener {
    public final ConsumptionOptionDetailActivity activity;

    public ActivationButtonListener(ConsumptionOptionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionOptionDetailActivity consumptionOptionDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(consumptionOptionDetailActivity, "this$0");
        // Options that can be subscribed ask when to activate in a bottom sheet first
        if (consumptionOptionDetailActivity.getViewModel().getCanSubscribe()) {
            ConsumptionOptionDetailBottomSheetBinding consumptionOptionDetailBottomSheetBinding = DataBindingUtil.inflate(consumptionOptionDetailActivity.getLayoutInflater(), R.layout.consumption_option_detail_bottom_sheet, null, false);
            View sheetView = consumptionOptionDetailBottomSheetBinding.getRoot();
            Intrinsics.checkNotNullParameter(consumptionOptionDetailActivity, "context");
            // WRAP_CONTENT sizes the sheet to its content.
            MaterialDialog bottomSheetDialog = new MaterialDialog(consumptionOptionDetailActivity, new BottomSheet(LayoutMode.WRAP_CONTENT));
            if (sheetView != null) {
                // The sheet layout is attached only when the binding yielded a root view.
                DialogCustomViewExtKt.customView(bottomSheetDialog, null, sheetView, false, true, false, true);
            }
            // The confirm listener gets the binding and the dialog so it can read the radio choice
            // and then close the sheet.
            consumptionOptionDetailBottomSheetBinding.btValidation.setOnClickListener(new ActivationConfirmListener(consumptionOptionDetailActivity, consumptionOptionDetailBottomSheetBinding, bottomSheetDialog));
            // The sheet is also stored as the activity's loading dialog.
            consumptionOptionDetailActivity.setLoadingDialog(bottomSheetDialog);
            bottomSheetDialog.show();
            return;
        }
        // On this path the plan and option come from the activity itself, and the activate-now
        // flag is fixed at true.
        consumptionOptionDetailActivity.getCareNavigationController().showOptionSubscription(
                consumptionOptionDetailActivity,
                consumptionOptionDetailActivity.getConsumptionPlan(),
                consumptionOptionDetailActivity.getOption(),
                true,
                null);
    }
}
