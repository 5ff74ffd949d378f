/*
 * Keeps the balance-validity screen in step with the view model's transfer state. On one state it
 * copies the latest balances into the activity and redraws them; on another it only stores the
 * configuration.
 */
package app.transfer.om.ui;

import com.orange.omnis.transfer.cynovo.ui.TransferOMBalanceValidityActivity;

import app.transfer.viewmodel.TransferOMViewModel;

import androidx.lifecycle.Observer;

public final class TransferOMBalanceValidityObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        TransferOMViewModel.TransferState state = (TransferOMViewModel.TransferState) value;
        if (state != null) {
            // Dispatches on the ordinal of the transfer state
            switch (state.ordinal()) {
                // The cases match TransferState by ordinal, so they depend on the enum's
                // declaration order; reordering its constants changes which branch runs.
                case 7:
                    activity.userBalance = activity.getViewModel().balances.getValue();
                    activity.bindBalance();
                    break;
                // The configuration is stored on the activity without redrawing anything.
                case 6:
                    activity.configuration = activity.getViewModel().configuration.getValue();
                    break;
                default:
                    break;
            }
        }
    }

    public TransferOMBalanceValidityObserver(final TransferOMBalanceValidityActivity $activity) {
        this.activity = $activity;
    }

    public final TransferOMBalanceValidityActivity activity;
}
