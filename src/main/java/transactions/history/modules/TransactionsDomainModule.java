/*
 * Holds the named Kodein module for the transactions domain layer. TransactionsDomainModuleInit
 * registers its bindings when the module is imported.
 */
package transactions.history.modules;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransactionsDomainModule {
    @NotNull
    public static final Kodein.Module transactionsDomainModule = new Kodein.Module("transactionsHistoryOMDomainModule", false, "", TransactionsDomainModuleInit.INSTANCE);
}
