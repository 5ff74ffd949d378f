/*
 * Captures the TransactionsDataSource type as a Kodein type token, used as the key bound in the
 * domain module.
 */
package transactions.history.modules;

import app.transactionshistory.repository.TransactionsDataSource;

import org.kodein.di.TypeReference;

public final class TransactionsDataSourceRef extends TypeReference<TransactionsDataSource> {}
