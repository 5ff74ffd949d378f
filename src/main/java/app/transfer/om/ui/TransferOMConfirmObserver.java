/*
 * Turns the confirm screen's transfer state into navigation. A success state opens the success
 * screen with the transaction and the fees-inclusive amount as shown on screen. A failure state
 * opens the failure screen with a message chosen through TransferOMErrorMapper. An
 * identical-transaction state opens the identical-transaction screen. Null and all other states
 * are ignored.
 */
package app.transfer.om.ui;

import android.content.Intent;
import android.widget.TextView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity;
import com.orange.omnis.transfer.cynovo.ui.TransferOMConfirmActivity;
import com.orange.omnis.transfer.cynovo.ui.TransferOMFailureActivity;
import com.orange.omnis.transfer.cynovo.ui.TransferOMIdenticalTransactionActivity;
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSuccessActivity;

import app.core.ApiError;
import app.transfer.om.errors.TransferOMErrorMapper;
import transfer.cynovo.model.ErrorCategory;
import transfer.cynovo.model.GenericError;
import app.transfer.viewmodel.TransferOMViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMConfirmObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        TransferOMViewModel.TransferState state = (TransferOMViewModel.TransferState) value;
        // Casting null does not throw, so a null value reaches this check and is dropped here.
        if (state == null) {
            return;
        }
        // Dispatches on the ordinal of the transfer state
        switch (state.ordinal()) {
            // Ordinal 8: the amount passed on is the current text of the confirm screen's
            // fees-inclusive amount view, not a number taken from the view model.
            case 8: {
                Intent intent = new Intent(activity, TransferOMSuccessActivity.class);
                intent.putExtra("transaction_details", activity.getViewModel().transaction.getValue());
                TextView amountView = (TextView) activity.findViewById(R.id.tv_transfer_om_confirm_amount_including_fees_value);
                Intrinsics.checkNotNullExpressionValue(amountView, "tv_transfer_om_confirm_amount_including_fees_value");
                intent.putExtra("transaction_amount_with_service_fees", amountView.getText().toString());
                activity.launchIntent(intent, true, -1);
                break;
            }
            default:
                break;
            // Ordinal 10: the message starts as the unknown-transaction text. It is replaced only
            // when the view model holds an ApiError whose key is in transactionErrorMessages; any
            // other key keeps the default.
            case 10: {
                String message = activity.getString(R.string.consumption_transfer_om_error_transaction_unknown);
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
                Intent intent = new Intent(activity, TransferOMFailureActivity.class);
                // The failure screen receives a GenericError built from the default error title
                // and the chosen message, with category GENERIC.
                intent.putExtra("generic_error_details",
                        new GenericError(activity.getString(R.string.consumption_transfer_om_error_transaction_default_title),
                                message, null, ErrorCategory.GENERIC, 4));
                activity.launchIntent(intent, true, -1);
                break;
            }
            // Ordinal 15: the transaction and the displayed fees-inclusive text go to the
            // identical-transaction screen. Unlike the other two launches, this one passes false
            // and 6 as the last two launchIntent arguments.
            case 15: {
                Intent intent = new Intent(activity, TransferOMIdenticalTransactionActivity.class);
                intent.putExtra("transaction_details", activity.getViewModel().transaction.getValue());
                // With the fees-inclusive amount the user confirmed, for that screen's result.
                intent.putExtra("transaction_amount_with_service_fees", ((TextView) activity.findViewById(R.id.tv_transfer_om_confirm_amount_including_fees_value)).getText().toString());
                activity.launchIntent(intent, false, 6);
                break;
            }
        }
    }

    public TransferOMConfirmObserver(final TransferOMConfirmActivity $activity) {
        this.activity = $activity;
    }

    public final TransferOMConfirmActivity activity;
}
