package app.mobile.features.transfer.mobilemoney;

import org.kodein.di.Kodein;

import app.mobile.features.mobilemoney.core.data.MobileMoneyModule;

public final class TransferDomainModuleConfig extends z.u.c.k implements z.u.b.l {
    public static final TransferDomainModuleConfig INSTANCE = new TransferDomainModuleConfig();

    public TransferDomainModuleConfig() {
        super(1);
    }

    /**
     * Registers TransactionTypeRef, supplied by TransactionBindingFactory, and then imports
     * MobileMoneyModule. TransferUiModuleConfig imports that same module with the same arguments.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        z.e_2 typeTokens = u.a.a.a.a_4;
        builder.h(u.a.a.a.a(new TransactionTypeRef().a), null, null).a(new u.a.a.u0.v_2(builder.d(), builder.b(), u.a.a.a.a(new TransactionDetailRef().a), null, true, TransactionBindingFactory.instance));
        z.y.w.b.y0.m.k1.c.K0(builder, MobileMoneyModule.module, false, 2, null);
        return z.n.a;
    }
}
