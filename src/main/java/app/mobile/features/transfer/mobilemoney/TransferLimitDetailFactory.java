package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import app.transfer.om.micro.TransferOMMicroAppItem;

public final class TransferLimitDetailFactory extends z.u.c.k implements z.u.b.l {
    public static final TransferLimitDetailFactory INSTANCE = new TransferLimitDetailFactory();

    public TransferLimitDetailFactory() {
        super(1);
    }

    /**
     * Builds a new TransferOMMicroAppItem from 2, the same literal TransferLimitFactory wraps, and
     * from the looked-up MobileMoneyViewModel.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        u.a.a.k receiver = (u.a.a.u0.l) o;
        z.e_2 typeTokens = u.a.a.a.a_4;
        Object viewModel = receiver.d().a(u.a.a.a.a(new TransferRepositoryRef2().a), null);
        return new TransferOMMicroAppItem(2, (MobileMoneyViewModel) viewModel);
    }
}
