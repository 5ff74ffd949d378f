/*
 * Mapper lambda that checks that the TopupOMTransaction is non-null and returns it unchanged.
 * TopupTransactionRepository.topUpWithTracking passes this instance to enqueueCall. A
 * non-transaction argument fails the cast.
 */
package app.topup.data;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassthroughTransactionMapper extends Lambda implements Function1 {
    public static final PassthroughTransactionMapper instance = new PassthroughTransactionMapper();

    public PassthroughTransactionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TopupOMTransaction transaction = (TopupOMTransaction) o;
        Intrinsics.checkNotNullParameter(transaction, "it");
        return transaction;
    }
}
