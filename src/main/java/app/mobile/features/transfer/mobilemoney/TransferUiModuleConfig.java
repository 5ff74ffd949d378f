package app.mobile.features.transfer.mobilemoney;

import org.kodein.di.Kodein;

import app.contact.di.ContactModule;
import app.mobile.features.mobilemoney.core.data.MobileMoneyModule;

public final class TransferUiModuleConfig extends z.u.c.k implements z.u.b.l {
    public static final TransferUiModuleConfig INSTANCE = new TransferUiModuleConfig();

    public TransferUiModuleConfig() {
        super(1);
    }

    /**
     * Registers four bindings and imports MobileMoneyModule and ContactModule.
     * TransferDomainModuleConfig also imports MobileMoneyModule, and TransferModuleConfig includes
     * both of these modules.
     */
    @Override // z.u.b.l
    public Object y(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        z.e_2 typeTokens = u.a.a.a.a_4;
        // Unlike the three bindings below, this one is built with u.a.a.u0.n and without
        // builder.d(). Its factory, TransferStateFactory, expects a u.a.a.u0.j receiver.
        builder.h(u.a.a.a.a(new TransferViewModelRef().a), null, null).a(new u.a.a.u0.n(builder.b(), u.a.a.a.a(new TransferStateRef().a), TransferStateFactory.INSTANCE));
        z.y.w.b.y0.m.k1.c.K0(builder, MobileMoneyModule.module, false, 2, null);
        builder.h(u.a.a.a.a(new TransferLimitRef().a), null, null).a(new u.a.a.u0.v_2(builder.d(), builder.b(), u.a.a.a.a(new TransferLimitRef2().a), null, true, TransferLimitFactory.INSTANCE));
        builder.h(u.a.a.a.a(new TransferLimitDetailRef().a), null, null).a(new u.a.a.u0.v_2(builder.d(), builder.b(), u.a.a.a.a(new TransferLimitDetailRef2().a), null, true, TransferLimitDetailFactory.INSTANCE));
        z.y.w.b.y0.m.k1.c.K0(builder, ContactModule.module, false, 2, null);
        builder.h(u.a.a.a.a(new TransferFeeRef().a), null, null).a(new u.a.a.u0.v_2(builder.d(), builder.b(), u.a.a.a.a(new TransferFeeDetailRef().a), null, true, TransferFeeDetailFactory.INSTANCE));
        return z.n.a;
    }
}
