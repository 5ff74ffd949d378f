/*
 * Handles the result of a transfer confirmation for TransferOMViewModel. A success stores the
 * returned transaction in transactionData and picks the next state from its status. The state is
 * IDENTICAL_TRANSACTION when the status is exactly "confirmationRequired", and TRANSACTION_DONE
 * for any other status. A failure stores ResultUtils.errorOrNull of the result in
 * contactNumberData and sets TRANSACTION_FAILED.
 */
package app.transfer.viewmodel;

import shared.util.ResultUtils;

import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import app.network.ExtensionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionConfirmCallback extends Lambda implements Function1 {
    public final TransferOMViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            MutableLiveData<TransferOMTransaction> observableValue = transferOMViewModel.transactionData;
            ExtensionsKt.setValueOnMain(observableValue, isFailure ? null : (TransferOMTransaction) value);
            TransferOMTransaction transaction = (TransferOMTransaction) value;
            // The false argument makes the match case-sensitive, and a null transaction or a null
            // status never matches. Status "confirmationRequired" gives IDENTICAL_TRANSACTION,
            // while "ConfirmationRequired" or null falls through to TRANSACTION_DONE.
            if (StringsKt.equals(transaction != null ? transaction.status : null, "confirmationRequired", false)) {
                ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.IDENTICAL_TRANSACTION);
            } else {
                ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.TRANSACTION_DONE);
            }
        }
        // The error payload is written before the state turns to TRANSACTION_FAILED.
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            ExtensionsKt.setValueOnMain(transferOMViewModel.contactNumberData, ResultUtils.errorOrNull(value));
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.TRANSACTION_FAILED);
        }
        return Unit.INSTANCE;
    }

    public TransactionConfirmCallback(TransferOMViewModel transferOMViewModel) {
        super(1);
        this.viewModel = transferOMViewModel;
    }
}
