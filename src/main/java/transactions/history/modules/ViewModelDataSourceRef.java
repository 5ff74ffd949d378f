package transactions.history.modules;

import app.transactionshistory.repository.TransactionsDataSource;

import org.kodein.di.TypeReference;

/**
 * Type token for TransactionsDataSource, looked up by TransactionsHistoryOMViewModelFactory.
 */
public final class ViewModelDataSourceRef extends TypeReference<TransactionsDataSource> {}
