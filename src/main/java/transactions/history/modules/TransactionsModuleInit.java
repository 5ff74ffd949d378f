/*
 * Gathers all transaction history bindings by importing the UI, domain and data modules into the
 * builder it receives. Passing false to importAll disallows overriding, so any binding these
 * modules declare must not already exist in the container.
 */
package transactions.history.modules;

import transactions.history.remote.TransactionsDataModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class TransactionsModuleInit extends Lambda implements Function1 {
    public static final TransactionsModuleInit INSTANCE = new TransactionsModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        builder.importAll(new Kodein.Module[]{TransactionsUiModule.transactionsUiModule, TransactionsDomainModule.transactionsDomainModule, TransactionsDataModule.transactionsDataModule}, false);
        return Unit.INSTANCE;
    }

    public TransactionsModuleInit() {
        super(1);
    }
}
