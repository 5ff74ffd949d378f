/*
 * Captures the TransactionsHistoryRepository type as a Kodein token, used as the key for the
 * repository binding.
 */
package transactions.history.remote;

import app.transactionshistory.repository.TransactionsHistoryRepository;

import org.kodein.di.TypeReference;

public final class OmTransactionRef extends TypeReference<TransactionsHistoryRepository> {}
