/*
 * Mapper lambda that checks that the TopupOMTransaction is non-null and returns it unchanged.
 * TopupTransactionRepository.topUp passes the shared instance to enqueueCall. An argument of any
 * other type fails the cast with ClassCastException.
 */
package app.topup.data;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransactionMapper extends Lambda implements Function1 {
    public static final IdentityTransactionMapper instance = new IdentityTransactionMapper();

    public IdentityTransactionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TopupOMTransaction transaction = (TopupOMTransaction) o;
        Intrinsics.checkNotNullParameter(transaction, "it");
        return transaction;
    }
}
