/*
 * Holds the top-level named Kodein module for transaction history. Its init block imports the UI,
 * domain and data modules.
 */
package transactions.history.modules;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransactionsModule {
    @NotNull
    public static final Kodein.Module transactionsModule = new Kodein.Module("transactionsHistoryOMModule", false, "", TransactionsModuleInit.INSTANCE);
}
