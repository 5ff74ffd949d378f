/*
 * Captures the TransactionsHistoryRepositoryImpl type as a Kodein type token, naming the type the
 * domain singleton creates.
 */
package transactions.history.modules;

import app.transactionshistory.repository.TransactionsHistoryRepositoryImpl;

import org.kodein.di.TypeReference;

public final class TransactionsHistoryRepositoryImplRef extends TypeReference<TransactionsHistoryRepositoryImpl> {}
