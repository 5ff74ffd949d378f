/*
 * Handles the result of a top-up transaction request. It stores a non-failure transaction and
 * chooses the next state from that transaction's status. On an exception the extracted error goes
 * to mutableOperationResult, and the state becomes TRANSACTION_FAILED.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import app.network.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Result;

public final class TransactionCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        // This flag is assigned and read only in the success branch.
        boolean confirmationRequired;
        Object obj = ResultUtils.value(o);
        if (!(obj instanceof Result.Failure)) {
            TopupOMTransaction topupOMTransaction = (TopupOMTransaction) obj;
            // Inside this branch the test always holds, so obj2 is obj.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableTransaction, obj2);
            // The status is read from the payload: off the main thread the stored value is only
            // posted and still holds the previous transaction.
            TopupOMTransaction topupOMTransaction2 = topupOMTransaction;
            // A "confirmationRequired" status marks an identical transaction
            confirmationRequired = StringsKt.equals(topupOMTransaction2 != null ? topupOMTransaction2.status : null, "confirmationRequired", false);
            // The comparison is case-sensitive because ignoreCase is false. A status of
            // "ConfirmationRequired" therefore gives TRANSACTION_DONE. A null status compares
            // unequal to the literal, so it also gives TRANSACTION_DONE.
            if (confirmationRequired) {
                ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.IDENTICAL_TRANSACTION);
            } else {
                ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.TRANSACTION_DONE);
            }
        }
        Throwable error = ResultUtils.exceptionOrNull(obj);
        if (error != null) {
            // The error is written before TRANSACTION_FAILED, so the failure state is issued after
            // the message source is set.
            ExtensionsKt.setValueOnMain(this.viewModel.mutableOperationResult, ResultUtils.errorOrNull(obj));
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.TRANSACTION_FAILED);
        }
        return Unit.INSTANCE;
    }

    public TransactionCallback(TopupOMViewModel topupOMViewModel) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.viewModel = topupOMViewModel;
    }
}
