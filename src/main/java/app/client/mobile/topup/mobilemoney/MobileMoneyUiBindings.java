package app.client.mobile.topup.mobilemoney;

import app.contact.di.ContactModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import u.a.a.n0;
import u.a.a.u0.v_2;

/**
 * Binds the mobile-money view model and deep-link handler, then imports ContactModule.
 */
public final class MobileMoneyUiBindings extends Lambda implements Function1 {
    public static final MobileMoneyUiBindings INSTANCE = new MobileMoneyUiBindings();

    public MobileMoneyUiBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;

        // Unscoped binding: no builder.d() scope is passed, unlike the deep-link binding below.
        Kodein.Builder.b_2 viewModelBinder = builder.h(u.a.a.a.a(new MobileMoneyUiConfigTypeRef().getSuperType()), null, null);
        MobileMoneyUiActionProvider mobileMoneyUiActionProvider = MobileMoneyUiActionProvider.INSTANCE;
        n0 viewModelContextType = builder.b();
        n0 viewModelType = u.a.a.a.a(new MobileMoneyUiStateTypeRef().getSuperType());
        viewModelBinder.a(new u.a.a.u0.n(viewModelContextType, viewModelType, mobileMoneyUiActionProvider));

        // Key and built type are both MobileMoneyDeepLinkHandler, through two separate TypeRef
        // classes that must stay in step.
        Kodein.Builder.b_2 deepLinkBinder = builder.h(u.a.a.a.a(new MobileMoneyUiPresenterTypeRef().getSuperType()), null, null);
        MobileMoneyUiViewProvider mobileMoneyUiViewProvider = MobileMoneyUiViewProvider.INSTANCE;
        u.a.a.u0.q deepLinkScope = builder.d();
        n0 deepLinkContextType = builder.b();
        n0 deepLinkType = u.a.a.a.a(new MobileMoneyUiRouterTypeRef().getSuperType());
        deepLinkBinder.a(new v_2(deepLinkScope, deepLinkContextType, deepLinkType, null, true, mobileMoneyUiViewProvider));

        // import with the default allowOverride
        z.y.w.b.y0.m.k1.c.K0(builder, ContactModule.module, false, 2, null);
        return Unit.INSTANCE;
    }
}
