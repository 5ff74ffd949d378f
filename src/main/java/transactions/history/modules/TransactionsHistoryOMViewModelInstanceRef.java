/*
 * Captures the TransactionsHistoryOMViewModel type as a Kodein type token, used as the type the UI
 * provider creates.
 */
package transactions.history.modules;

import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;

import org.kodein.di.TypeReference;

public final class TransactionsHistoryOMViewModelInstanceRef extends TypeReference<TransactionsHistoryOMViewModel> {}
