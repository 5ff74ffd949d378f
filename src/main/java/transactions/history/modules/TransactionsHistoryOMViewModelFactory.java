/*
 * Kotlin-style provider lambda that builds a TransactionsHistoryOMViewModel. It is invoked with a
 * DKodeinAware receiver, takes the TransactionsDataSource binding through the type token of
 * ViewModelDataSourceRef, and hands it to the view model's constructor, so each call returns a new
 * view model.
 */
package transactions.history.modules;

import app.transactionshistory.repository.TransactionsDataSource;
import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodein;
import org.kodein.di.DKodeinAware;
import org.kodein.di.TypeReference;

/**
 * Builds a view model from the TransactionsDataSource binding, which the domain module provides as
 * a singleton.
 */
public final class TransactionsHistoryOMViewModelFactory extends Lambda implements Function1 {
    /**
     * invoke reads no fields, so this one shared instance serves every call.
     */
    public static final TransactionsHistoryOMViewModelFactory INSTANCE = new TransactionsHistoryOMViewModelFactory();

    @Override
    public Object invoke(Object o) {
        // A receiver that is not DKodeinAware fails here with ClassCastException.
        DKodeinAware receiver = (DKodeinAware) o;
        DKodein dkodein = receiver.getDkodein();
        TypeReference dataSourceRef = new ViewModelDataSourceRef();
        // getSuperType gives the generic argument TransactionsDataSource, TT wraps it as a Kodein
        // TypeToken, and the null tag asks for the untagged binding.
        TransactionsDataSource omListDataSource = (TransactionsDataSource) dkodein.Instance(org.kodein.di.TypesKt.TT(dataSourceRef.getSuperType()), null);
        return new TransactionsHistoryOMViewModel(omListDataSource);
    }

    public TransactionsHistoryOMViewModelFactory() {
        // Arity 1 matches Function1's single receiver argument.
        super(1);
    }
}
