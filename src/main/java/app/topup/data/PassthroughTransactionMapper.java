package app.topup.data;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Passed to enqueueCall by topUpWithTracking. It returns its argument unchanged.
 */
public final class PassthroughTransactionMapper extends k implements l {
    public static final PassthroughTransactionMapper instance = new PassthroughTransactionMapper();

    public PassthroughTransactionMapper() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        TopupOMTransaction transaction = (TopupOMTransaction) o;
        i.f(transaction, "it");
        return transaction;
    }
}
