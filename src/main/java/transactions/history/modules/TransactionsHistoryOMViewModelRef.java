/*
 * Captures the TransactionsHistoryOMViewModel type as a Kodein type token, used as the key bound
 * in the UI module.
 */
package transactions.history.modules;

import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;

import org.kodein.di.TypeReference;

public final class TransactionsHistoryOMViewModelRef extends TypeReference<TransactionsHistoryOMViewModel> {}
