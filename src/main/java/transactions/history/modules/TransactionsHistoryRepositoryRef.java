/*
 * Captures the TransactionsHistoryRepository type as a Kodein type token, used to resolve the
 * repository in TransactionsDataFactory.
 */
package transactions.history.modules;

import app.transactionshistory.repository.TransactionsHistoryRepository;

import org.kodein.di.TypeReference;

public final class TransactionsHistoryRepositoryRef extends TypeReference<TransactionsHistoryRepository> {}
