package app.transactionshistory.repository;

import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Results are handed to the callback, not returned, so callers act on the fetched list or on the
 * error inside onComplete.
 */
public interface TransactionsHistoryRepository {

    /**
     * This function will fetch a list of [pageSize] transactions
     *
     * @param pageSize : Number of transactions to be fetched
     * @param onComplete : Lambda executed when done to act with the data fetched or errors occurred
     */
    void fetchTransactions(int pageSize, @NotNull Function1<? super Result<? extends List<Transaction>>, Unit> onComplete);
}
