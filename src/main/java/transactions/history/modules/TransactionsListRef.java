package transactions.history.modules;

import app.transactionshistory.repository.TransactionsDataSource;

import org.kodein.di.TypeReference;

/**
 * Type token for TransactionsDataSource, looked up by TransactionsDetailsFactory.
 */
public final class TransactionsListRef extends TypeReference<TransactionsDataSource> {}
