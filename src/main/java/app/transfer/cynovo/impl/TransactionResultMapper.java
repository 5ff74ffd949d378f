/*
 * Identity mapping passed by requestTransfer to enqueueCall; invoke returns the same
 * TransferOMTransaction it gets, like TransactionCompleteMapper but kept as its own singleton
 * instance.
 */
package app.transfer.cynovo.impl;

import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionResultMapper extends Lambda<TransferOMTransaction>
        implements Function1<TransferOMTransaction, TransferOMTransaction> {

    public static final TransactionResultMapper INSTANCE = new TransactionResultMapper();

    public TransactionResultMapper() {
        super(1);
    }


    @Override
    public TransferOMTransaction invoke(TransferOMTransaction it) {
        return it;
    }
}
