package app.transactions.history.viewmodel;

import app.network.ExtensionsKt;

import java.util.List;

import z.i;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * If the wrapped value is not an i.a, it becomes the list with state DONE. When i.a(value) is
 * non-null, the list becomes p.a_4 and the state becomes FAILED. The data is set before the state
 * in both branches.
 */
public final class TransactionsHistoryLoadObserver extends Lambda implements l {
    public final TransactionsHistoryOMViewModel viewModel;

    public TransactionsHistoryLoadObserver(TransactionsHistoryOMViewModel transactionsHistoryOMViewModel) {
        super(1);
        this.viewModel = transactionsHistoryOMViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Object value = ((i) o).a_4;
        TransactionsHistoryOMViewModel transactionsHistoryOMViewModel = this.viewModel;
        if (!(value instanceof i.a)) {
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.transactionsData, (List) value);
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.state, TransactionsHistoryOMViewModel.LoadingState.DONE);
        }
        if (i.a(value) != null) {
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.transactionsData, p.a_4);
            ExtensionsKt.setValueOnMain(transactionsHistoryOMViewModel.state, TransactionsHistoryOMViewModel.LoadingState.FAILED);
        }
        return n.a;
    }
}
