/*
 * Watches the transfer state on the success screen. When the state with ordinal 7 arrives, it
 * copies the view model's current balances value into the activity and shows it in the
 * remaining-balance text view. The text is the amount, a space, then the activity's
 * balanceCurrency. Any other state, or a null balance, leaves the screen unchanged.
 */
package app.transfer.om.ui;

import android.widget.TextView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSuccessActivity;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import app.transfer.viewmodel.TransferOMViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMSuccessStateObserver implements Observer {
    public final TransferOMSuccessActivity activity;

    public TransferOMSuccessStateObserver(TransferOMSuccessActivity transferOMSuccessActivity) {
        this.activity = transferOMSuccessActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        TransferOMViewModel.TransferState transferState = (TransferOMViewModel.TransferState) o;
        // Only the state with ordinal 7 refreshes the remaining balance
        if (transferState != null && transferState.ordinal() == 7) {
            TransferOMBaseActivity transferOMBaseActivity = this.activity;
            transferOMBaseActivity.userBalance = transferOMBaseActivity.getViewModel().balances.getValue();
            TransferOMSuccessActivity transferOMSuccessActivity = this.activity;
            UserOMBalance userOMBalance = transferOMSuccessActivity.userBalance;
            if (userOMBalance != null) {
                TextView textView = (TextView) transferOMSuccessActivity.findViewById(R.id.tv_transfer_om_success_remaining_balance);
                // Fails fast with a named null-check exception if the layout has no
                // remaining-balance view.
                Intrinsics.checkNotNullExpressionValue(textView, "tv_transfer_om_success_remaining_balance");
                StringBuilder builder = new StringBuilder();
                // Example: 12.0 fails the remainder test and is shown as "12 ", while 12.5 is
                // shown as "12.5 ".
                double amount = userOMBalance.getAmount();
                // Whole amounts are shown without decimals
                StringBuilder balanceText = builder.append(amount % 1 != 0.0 ? String.valueOf(amount) : String.valueOf((int) amount)).append(" ");
                String currency = this.activity.balanceCurrency;
                // balanceCurrency has to be set on the activity before this state arrives.
                if (currency != null) {
                    textView.setText(balanceText.append(currency).toString());
                    return;
                } else {
                    // The Kotlin helper always throws UninitializedPropertyAccessException, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("balanceCurrency");
                    throw null;
                }
            }
        }
    }
}
