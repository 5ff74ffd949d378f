/*
 * Identity mapping for fees: computeFees passes it to enqueueCall, and invoke returns the
 * TransferOMFees it receives unchanged, so the callback gets that same value.
 */
package app.transfer.cynovo.impl;

import com.orange.omnis.transfer.cynovo.domain.TransferOMFees;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeesIdentityMapper extends Lambda<TransferOMFees>
        implements Function1<TransferOMFees, TransferOMFees> {

    public static final FeesIdentityMapper INSTANCE = new FeesIdentityMapper();

    public FeesIdentityMapper() {
        super(1);
    }

    @Override
    public TransferOMFees invoke(TransferOMFees it) {
        return it;
    }
}
