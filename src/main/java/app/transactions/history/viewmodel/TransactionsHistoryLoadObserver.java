package app.transactions.history.viewmodel;

import shared.util.ResultUtils;

import app.network.ExtensionsKt;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * If the wrapped value is not an Result.Failure, it becomes the list with state DONE. When ResultUtils.exceptionOrNull(value) is
 * non-null, the list becomes kotlin.collections.CollectionsKt.emptyList() and the state becomes FAILED. The data is set before the state
 * in both branches.
 */
public final class TransactionsHistoryLoadObserver extends Lambda implements Function1 {
    public final TransactionsHistoryOMViewModel viewModel;

    public TransactionsHistoryLoadObserver(TransactionsHistoryOMViewModel transactionsHistoryOMViewModel) {
        super(1);
        this.viewModel = transactionsHistoryOMViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Object value = ResultUtils.value(o);
        TransactionsHistoryOMViewModel transactionsHistoryOMViewModel = this.viewModel;
        if (!(value instanceof Result.Failure)) {
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.transactionsData, (List) value);
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.state, TransactionsHistoryOMViewModel.LoadingState.DONE);
        }
        if (ResultUtils.exceptionOrNull(value) != null) {
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.transactionsData, kotlin.collections.CollectionsKt.emptyList());
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.state, TransactionsHistoryOMViewModel.LoadingState.FAILED);
        }
        return Unit.INSTANCE;
    }
}
