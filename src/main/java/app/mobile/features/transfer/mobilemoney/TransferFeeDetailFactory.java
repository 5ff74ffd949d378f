package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;

public final class TransferFeeDetailFactory extends z.u.c.k implements z.u.b.l {
    public static final TransferFeeDetailFactory INSTANCE = new TransferFeeDetailFactory();

    public TransferFeeDetailFactory() {
        super(1);
    }

    /**
     * Returns a new MutableLoadingFlag on each call and ignores its argument.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        return new MutableLoadingFlag();
    }
}
