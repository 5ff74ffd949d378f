package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepository;
import app.transfer.viewmodel.TransferOMViewModel;

public final class TransferStateFactory extends z.u.c.k implements z.u.b.l {
    public static final TransferStateFactory INSTANCE = new TransferStateFactory();

    public TransferStateFactory() {
        super(1);
    }

    /**
     * Creates a new TransferOMViewModel from one lookup on each call. The unchecked cast fails if
     * the type argument of TransferSummaryRef2 changes.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        u.a.a.k receiver = (u.a.a.u0.j) o;
        z.e_2 typeTokens = u.a.a.a.a_4;
        Object repository = receiver.d().a(u.a.a.a.a(new TransferSummaryRef2().a), null);
        return new TransferOMViewModel((TransferMobileMoneyRepository) repository);
    }
}
