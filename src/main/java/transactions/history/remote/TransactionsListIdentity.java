/*
 * Returns the received object cast to List, unchanged. TransactionsRemoteRepository passes this as
 * the response mapper to enqueueCall.
 */
package transactions.history.remote;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// identity function
public final class TransactionsListIdentity extends Lambda implements Function1 {
    public static final TransactionsListIdentity INSTANCE = new TransactionsListIdentity();

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        return list;
    }

    public TransactionsListIdentity() {
        super(1);
    }
}
