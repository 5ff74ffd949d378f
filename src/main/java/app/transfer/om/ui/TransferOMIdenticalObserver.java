/*
 * Handles the identical-transaction screen's transfer state. On success it opens the success
 * screen with the transaction and the activity's fees-inclusive amount as text. On failure it
 * shows the mapped error message on the same screen. Null and all other states are ignored.
 */
package app.transfer.om.ui;

import android.content.Intent;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity;
import com.orange.omnis.transfer.cynovo.ui.TransferOMIdenticalTransactionActivity;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSuccessActivity;

import app.core.ApiError;
import app.transfer.om.errors.TransferOMErrorMapper;
import transfer.cynovo.model.ErrorCategory;
import transfer.cynovo.model.GenericError;
import app.transfer.viewmodel.TransferOMViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMIdenticalObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        TransferOMViewModel.TransferState state = (TransferOMViewModel.TransferState) value;
        if (state == null) {
            return;
        }
        // Dispatches on the ordinal of the transfer state
        switch (state.ordinal()) {
            // Ordinal 8, matched by TransferState declaration order: the amount comes from the
            // activity's stored double rather than from a view.
            case 8: {
                Intent intent = new Intent(activity, TransferOMSuccessActivity.class);
                intent.putExtra("transaction_details", activity.getViewModel().transaction.getValue());
                // For example, 150.0 has remainder 0 and goes through the int cast to give 150,
                // while 150.5 keeps its String.valueOf form 150.5.
                double amountWithFees = activity.amountWithServiceFees;
                // Whole amounts are passed without a decimal part
                intent.putExtra("transaction_amount_with_service_fees",
                        amountWithFees % 1 != 0.0 ? String.valueOf(amountWithFees) : String.valueOf((int) amountWithFees));
                activity.launchIntent(intent, true, -1);
                break;
            }
            default:
                break;
            // Ordinal 10: the message defaults to the unknown-transaction text and is replaced
            // only when the view model's ApiError key appears in transactionErrorMessages. The
            // error is shown on this screen, with no new screen opened.
            case 10: {
                String message = this.activity.getString(R.string.consumption_transfer_om_error_transaction_unknown);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.consu…rror_transaction_unknown)");
                ApiError apiError = this.activity.getViewModel().contactNumber.getValue();
                if (apiError != null) {
                    Integer labelResId = TransferOMErrorMapper.transactionErrorMessages.get(apiError.getKey());
                    if (labelResId != null) {
                        Intrinsics.checkNotNullExpressionValue(labelResId, "labelResId");
                        message = this.activity.getString(labelResId.intValue());
                        Intrinsics.checkNotNullExpressionValue(message, "getString(labelResId)");
                    }
                }
                GenericError genericError = new GenericError(this.activity.getString(R.string.consumption_transfer_om_error_transaction_default_title), message, null, ErrorCategory.GENERIC, 4);
                this.activity.showGenericError(genericError);
                break;
            }
        }
    }

    public TransferOMIdenticalObserver(final TransferOMIdenticalTransactionActivity $activity) {
        this.activity = $activity;
    }

    public final TransferOMIdenticalTransactionActivity activity;
}
