/*
 * Holds the named Kodein module for the transaction history UI layer. TransactionsUiModuleInit
 * registers its view model binding when the module is imported.
 */
package transactions.history.modules;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransactionsUiModule {
    @NotNull
    public static final Kodein.Module transactionsUiModule = new Kodein.Module("transactionsHistoryOMUIModule", false, "", TransactionsUiModuleInit.INSTANCE);
}
