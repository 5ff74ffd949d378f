package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;

public final class TransferLimitFactory extends z.u.c.k implements z.u.b.l {
    public static final TransferLimitFactory INSTANCE = new TransferLimitFactory();

    public TransferLimitFactory() {
        super(1);
    }

    /**
     * Returns a new IntWrapper holding 2 on every call and ignores its argument.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        return new IntWrapper(2);
    }
}
