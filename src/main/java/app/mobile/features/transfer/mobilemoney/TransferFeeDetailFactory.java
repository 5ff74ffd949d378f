package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;

public final class TransferFeeDetailFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferFeeDetailFactory INSTANCE = new TransferFeeDetailFactory();

    public TransferFeeDetailFactory() {
        super(1);
    }

    /**
     * Returns a new MutableLoadingFlag on each call and ignores its argument.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return new MutableLoadingFlag();
    }
}
