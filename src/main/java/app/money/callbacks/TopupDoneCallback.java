/*
 * Handles the result of the final top-up request. A non-failure transaction is stored in
 * mutableTransaction, and the state moves to TRANSACTION_DONE. On an exception the extracted error
 * goes to mutableOperationResult, and the state becomes TRANSACTION_FAILED.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import app.network.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;

public final class TopupDoneCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Object obj = ResultUtils.value(o);
        if (!(obj instanceof Result.Failure)) {
            TopupOMTransaction topupOMTransaction = (TopupOMTransaction) obj;
            // Inside this branch the test always holds, so obj2 is obj.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableTransaction, obj2);
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.TRANSACTION_DONE);
        }
        Throwable error = ResultUtils.exceptionOrNull(obj);
        if (error != null) {
            // The error is set before the state, so TRANSACTION_FAILED is issued after
            // mutableOperationResult is written; the stored transaction keeps its earlier value.
            ExtensionsKt.setValueOnMain(this.viewModel.mutableOperationResult, ResultUtils.errorOrNull(obj));
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.TRANSACTION_FAILED);
        }
        return Unit.INSTANCE;
    }

    public TopupDoneCallback(TopupOMViewModel topupOMViewModel) {
        super(1);
        this.viewModel = topupOMViewModel;
    }
}
