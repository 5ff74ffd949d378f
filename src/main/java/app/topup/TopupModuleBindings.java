package app.topup;

import app.contact.di.ContactModule;
import topup.api.TopupDi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import u.a.a.n0;
import u.a.a.u0.v_2;

/**
 * Registers the view model, the service and the deep-link handler, then imports ContactModule and
 * the topup data module.
 */
public final class TopupModuleBindings extends Lambda implements Function1 {
    public static final TopupModuleBindings INSTANCE = new TopupModuleBindings();

    public TopupModuleBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;

        // TopupViewModel is bound without a builder.d() scope, unlike the two bindings below.
        Kodein.Builder.b_2 viewModelBinder = builder.h(u.a.a.a.a(new TopupApiTypeRef().getSuperType()), null, null);
        RemoteStoreProvider remoteStoreProvider = RemoteStoreProvider.INSTANCE;
        n0 viewModelContextType = builder.b();
        n0 viewModelType = u.a.a.a.a(new TopupServiceTypeRef().getSuperType());
        viewModelBinder.a(new u.a.a.u0.n(viewModelContextType, viewModelType, remoteStoreProvider));

        // The key is TopupService but TopupServiceImpl is built, so the view model receives the
        // impl.
        Kodein.Builder.b_2 serviceBinder = builder.h(u.a.a.a.a(new TopupStoreTypeRef().getSuperType()), null, null);
        TopupComponentProvider topupComponentProvider = TopupComponentProvider.INSTANCE;
        u.a.a.u0.q serviceScope = builder.d();
        n0 serviceContextType = builder.b();
        n0 serviceType = u.a.a.a.a(new TopupComponentTypeRef().getSuperType());
        serviceBinder.a(new v_2(serviceScope, serviceContextType, serviceType, null, true, topupComponentProvider));

        Kodein.Builder.b_2 deepLinkBinder = builder.h(u.a.a.a.a(new TopupDomainTypeRef().getSuperType()), null, null);
        ContextAdapterProvider contextAdapterProvider = ContextAdapterProvider.INSTANCE;
        u.a.a.u0.q deepLinkScope = builder.d();
        n0 deepLinkContextType = builder.b();
        n0 deepLinkType = u.a.a.a.a(new TopupAccountTypeRef().getSuperType());
        deepLinkBinder.a(new v_2(deepLinkScope, deepLinkContextType, deepLinkType, null, true, contextAdapterProvider));

        // import with the default allowOverride
        z.y.w.b.y0.m.k1.c.K0(builder, ContactModule.module, false, 2, null);
        // CareService, TopupRepository, UserSession, AnalyticsTracker and Context aren't bound
        // here, so imported modules or the container must supply them.
        builder.g(TopupDi.topupDataModule, false);
        return Unit.INSTANCE;
    }
}
