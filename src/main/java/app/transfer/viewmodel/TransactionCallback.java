/*
 * Handles the result of a transfer request for TransferOMViewModel. A success stores the
 * TransferOMTransaction in transactionData and sets TRANSACTION_DONE. A failure stores
 * ResultUtils.errorOrNull of the result in contactNumberData and sets TRANSACTION_FAILED. Every
 * write goes through setValueOnMain.
 */
package app.transfer.viewmodel;

import shared.util.ResultUtils;

import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import app.network.ExtensionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionCallback extends Lambda implements Function1 {
    public final TransferOMViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        boolean isFailure = value instanceof Result.Failure;
        // Only a non-Failure value reaches this branch, and the transaction is written before the
        // state changes to TRANSACTION_DONE.
        if (!isFailure) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            MutableLiveData<TransferOMTransaction> observableValue = transferOMViewModel.transactionData;
            ExtensionsKt.setValueOnMain(observableValue, isFailure ? null : (TransferOMTransaction) value);
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.TRANSACTION_DONE);
        }
        // Failure is detected separately through exceptionOrNull, and the error payload is stored
        // before TRANSACTION_FAILED is set.
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            ExtensionsKt.setValueOnMain(transferOMViewModel.contactNumberData, ResultUtils.errorOrNull(value));
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.TRANSACTION_FAILED);
        }
        return Unit.INSTANCE;
    }

    public TransactionCallback(TransferOMViewModel transferOMViewModel) {
        super(1);
        this.viewModel = transferOMViewModel;
    }
}
