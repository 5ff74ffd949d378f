/*
 * Identity mapping used by sendTransfer for identical-transaction calls; invoke returns the
 * TransferOMTransaction unchanged, and the one shared INSTANCE is passed to enqueueCall.
 */
package app.transfer.cynovo.impl;

import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionCompleteMapper extends Lambda<TransferOMTransaction>
        implements Function1<TransferOMTransaction, TransferOMTransaction> {

    public static final TransactionCompleteMapper INSTANCE = new TransactionCompleteMapper();

    public TransactionCompleteMapper() {
        super(1);
    }


    @Override
    public TransferOMTransaction invoke(TransferOMTransaction it) {
        return it;
    }

}
