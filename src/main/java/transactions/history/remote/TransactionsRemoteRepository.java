/*
 * Fetches transaction history from the remote API and filters it before handing it to the caller.
 * fetchTransactions requests about one and a half times the wanted count and enqueues the call
 * through the inherited enqueueCall with an identity mapper. Its callback keeps only valid
 * transactions, sorts them by date, and trims the list to the requested count. A failed result
 * reaches onComplete without going through that processing.
 */
package transactions.history.remote;

import shared.util.ResultUtils;

import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import app.network.ExtensionsKt;
import app.network.NetworkResultHandler;
import app.transactions.history.api.TransactionsHistoryApi;
import app.transactionshistory.repository.TransactionsHistoryRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class TransactionsRemoteRepository extends NetworkResultHandler implements TransactionsHistoryRepository {
    /**
     * Injected API used to build each transactions call. The field is final, so the same instance
     * serves every fetch.
     */
    public final TransactionsHistoryApi transactionsHistoryOMApi;

    public TransactionsRemoteRepository(@NotNull TransactionsHistoryApi transactionsHistoryOMApi) {
        super();
        this.transactionsHistoryOMApi = transactionsHistoryOMApi;
    }

    @Override
    public void fetchTransactions(int count, @NotNull Function1<? super Result<? extends List<Transaction>>, Unit> onComplete) {
        // We ask for more transactions to eventually skip invalid ones
        Call callResponse = transactionsHistoryOMApi.getTransactions(kotlin.math.MathKt.roundToInt(count * 1.5));
        TransactionsListIdentity mapper = TransactionsListIdentity.INSTANCE;
        final class TransactionsResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The two instanceof checks below are complementary, so onComplete is invoked once
                // per response, with either the filtered list or the failure.
                Object value = ResultUtils.value(o);
                if (!(value instanceof Result.Failure)) {
                    Iterable transactions = (List) value;
                    ArrayList validTransactions = new ArrayList<>();
                    for (Object item : transactions) {
                        Transaction transaction = (Transaction) item;
                        boolean isNational = Intrinsics.areEqual(transaction.account.walletType, "national");
                        boolean isDone = Intrinsics.areEqual(transaction.status, "done");
                        String type = transaction.type;
                        boolean hasType = ExtensionsKt.orFalse(type != null ? Boolean.valueOf(!StringsKt.isBlank(type)) : null);
                        Double amount = transaction.amount;
                        boolean hasAmount = ExtensionsKt.orFalse(amount != null);
                        String reference = transaction.reference;
                        Boolean hasReferenceValue = null;
                        if (reference != null) {
                            hasReferenceValue = !StringsKt.isBlank(reference);
                        }
                        boolean hasReference = ExtensionsKt.orFalse(hasReferenceValue);
                        // A transaction is kept only when its wallet type is national and its
                        // status is done. Its type, amount and reference must also all be present,
                        // with the type and reference not blank.
                        if (isNational && isDone && hasType && hasAmount && hasReference) {
                            validTransactions.add(transaction);
                        }
                    }
                    // Filtering comes before sorting, and take keeps at most count items. For
                    // example, count 5 requests 8; if 3 are dropped, exactly 5 remain, but if 4
                    // are dropped, only 4 come back.
                    List result = CollectionsKt.take(CollectionsKt.sortedWith(validTransactions, new TransactionsDateComparator()), count);
                    onComplete.invoke(ResultUtils.box(result));
                }
                if (value instanceof Result.Failure) {
                    // The failure value is boxed again and passed on as it stands, leaving error
                    // handling to the caller.
                    onComplete.invoke(ResultUtils.box(value));
                }
                return Unit.INSTANCE;
            }

            public TransactionsResultCallback() {
                super(1);
            }
        }
        enqueueCall(callResponse, (kotlin.jvm.functions.Function1) new TransactionsResultCallback(), (kotlin.jvm.functions.Function1) mapper);
    }

    // Date comparator to sort within list: blank dates go last, the others in descending string order
    public static final class TransactionsDateComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            Transaction transaction1 = (Transaction) first;
            Transaction transaction2 = (Transaction) second;
            String date1 = transaction1.date;
            // A null or blank first date returns 1, or 0 when the second date is also null or blank.
            int result = 1;
            if (!(date1 == null || StringsKt.isBlank(date1))) {
                String date2 = transaction2.date;
                if (date2 == null || StringsKt.isBlank(date2)) {
                    // A present first date against a missing second date returns -1, which keeps
                    // dated transactions ahead of undated ones.
                    result = -1;
                } else {
                    // The operands are swapped to give descending order. For example, with dates
                    // "a" for the first transaction and "b" for the second, the method returns a
                    // positive value and "b" sorts first.
                    result = transaction2.date.compareTo(transaction1.date);
                }
            } else if (transaction2.date == null || StringsKt.isBlank(transaction2.date)) {
                result = 0;
            }
            return result;
        }
    }
}
