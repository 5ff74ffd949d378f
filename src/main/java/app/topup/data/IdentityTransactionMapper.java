package app.topup.data;

import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Passed to enqueueCall by topUp. It returns the transaction unchanged.
 */
public final class IdentityTransactionMapper extends k implements l {
    public static final IdentityTransactionMapper instance = new IdentityTransactionMapper();

    public IdentityTransactionMapper() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        TopupOMTransaction transaction = (TopupOMTransaction) o;
        i.f(transaction, "it");
        return transaction;
    }
}
