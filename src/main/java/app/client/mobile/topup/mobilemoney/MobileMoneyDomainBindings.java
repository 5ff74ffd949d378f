package app.client.mobile.topup.mobilemoney;

import app.client.mobile.services.mobilemoney.di.MobileMoneyModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import u.a.a.n0;
import u.a.a.u0.v_2;

/**
 * Binds the mobile-money service key to TopupMobileMoneyServiceImpl and imports MobileMoneyModule.
 */
public final class MobileMoneyDomainBindings extends Lambda implements Function1 {
    public static final MobileMoneyDomainBindings INSTANCE = new MobileMoneyDomainBindings();

    public MobileMoneyDomainBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;
        // Keyed by the interface, so the view model's lookup gets the impl built below. This
        // binding passes a builder.d() scope; the UI view-model binding doesn't.
        Kodein.Builder.b_2 serviceBinder = builder.h(u.a.a.a.a(new MobileMoneyApiTypeRef().getSuperType()), null, null);
        MobileMoneyDomainProvider mobileMoneyDomainProvider = MobileMoneyDomainProvider.INSTANCE;
        u.a.a.u0.q scope = builder.d();
        n0 contextType = builder.b();
        n0 serviceType = u.a.a.a.a(new MobileMoneyStoreTypeRef().getSuperType());
        serviceBinder.a(new v_2(scope, contextType, serviceType, null, true, mobileMoneyDomainProvider));
        // import with the default allowOverride
        z.y.w.b.y0.m.k1.c.K0(builder, MobileMoneyModule.module, false, 2, null);
        return Unit.INSTANCE;
    }
}
