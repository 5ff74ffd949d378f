/*
 * Decides when the fill-amount screen moves on to confirmation. A plain fees result is stored and
 * leads straight to confirmation. A fees result stored as without cashout, with type transfer,
 * triggers a second fee calculation from the typed amount, the balance currency and the
 * beneficiary's number in E.164 form; any other type goes to confirmation directly. A failure
 * state shows the error on the same screen, with its message picked through TransferOMErrorMapper.
 */
package app.transfer.om.ui;

import com.google.android.material.textfield.TextInputEditText;
import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;
import com.orange.omnis.transfer.cynovo.ui.TransferOMFillAmountActivity;

import app.core.ApiError;
import app.transfer.om.errors.TransferOMErrorMapper;
import e.b.b.phone.number.PhoneNumberFormatter;
import transfer.cynovo.model.ErrorCategory;
import transfer.cynovo.model.GenericError;
import app.transfer.viewmodel.TransferOMViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMFillAmountObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        TransferOMViewModel.TransferState state = (TransferOMViewModel.TransferState) value;
        if (state == null) {
            return;
        }
        // Dispatches on the ordinal of the transfer state
        switch (state.ordinal()) {
            // Ordinal 12: the fees are stored on the activity before navigating, so they are in
            // place when goToConfirmation runs.
            case 12:
                this.activity.transferFees = this.activity.getViewModel().fees.getValue();
                TransferOMFillAmountActivity.Companion.goToConfirmation(this.activity);
                break;
            // Ordinal 13: this uses the same message choice as the other observers, defaulting to
            // the unknown-transaction text unless the ApiError key is mapped. The error is shown
            // on this screen through showGenericError rather than on a new one.
            case 13: {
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
            case 14: {
                this.activity.transferFeesWithoutCashout = this.activity.getViewModel().fees.getValue();
                TransferOMFees fees = this.activity.transferFeesWithoutCashout;
                String countryIsoCode = null;
                // Only a fees result whose type equals transfer leads to the recalculation; a null
                // fees object or any other type falls through to confirmation below.
                if (Intrinsics.areEqual(fees != null ? fees.type : null, "transfer")) {
                    TransferOMViewModel viewModel = this.activity.getViewModel();
                    TextInputEditText amountField = (TextInputEditText) this.activity.findViewById(R.id.tiet_transfer_om_fill_amount);
                    Intrinsics.checkNotNullExpressionValue(amountField, "tiet_transfer_om_fill_amount");
                    // String.valueOf turns the field's current text into a String; if getText
                    // returned null, this gives the text null.
                    String amount = String.valueOf(amountField.getText());
                    String balanceCurrency = this.activity.omBalanceCurrency;
                    // A null currency means the activity's late-initialised property was never
                    // set; this throws UninitializedPropertyAccessException before any fee call is
                    // made.
                    if (balanceCurrency == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("omBalanceCurrency");
                        throw null;
                    }

                    // With no selected beneficiary, or a null phone number, String.valueOf yields
                    // the four-character text null.
                    String phoneNumber = String.valueOf(this.activity.selectedBeneficiary != null ? this.activity.selectedBeneficiary.phoneNumber : null);
                    String template = this.activity.selectedBeneficiary != null ? this.activity.selectedBeneficiary.e164Template : null;
                    String prefix;
                    // A non-empty E.164 template from the beneficiary wins; otherwise the
                    // activity's secondary identifier is used. A null result from either becomes
                    // an empty string.
                    if (template == null || template.length() == 0) {
                        prefix = this.activity.getOmnisSecondaryIdentifier();
                    } else {
                        prefix = this.activity.selectedBeneficiary != null ? this.activity.selectedBeneficiary.e164Template : null;
                    }
                    String e164Template = prefix != null ? prefix : "";
                    String isoCode = this.activity.selectedBeneficiary != null ? this.activity.selectedBeneficiary.countryISOCode : null;
                    // The country code is passed only when it is non-empty; otherwise it stays
                    // null for the formatter.
                    if (!(isoCode == null || isoCode.length() == 0)) {
                        countryIsoCode = String.valueOf(this.activity.selectedBeneficiary != null ? this.activity.selectedBeneficiary.countryISOCode : null);
                    }
                    // Requests fees of type transfer with the last flag true; this branch then
                    // breaks without navigating.
                    viewModel.calculateFees(amount, balanceCurrency, "transfer", PhoneNumberFormatter.toE164Number(phoneNumber, e164Template, countryIsoCode), true);
                    break;
                }
                TransferOMFillAmountActivity.Companion.goToConfirmation(this.activity);
                break;
            }
            default:
                break;
        }
    }

    public TransferOMFillAmountObserver(final TransferOMFillAmountActivity $activity) {
        this.activity = $activity;
    }

    public final TransferOMFillAmountActivity activity;
}
