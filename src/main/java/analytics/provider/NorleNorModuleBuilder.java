package analytics.provider;

import org.kodein.di.Kodein;

import u.a.a.TypeReference;
import u.a.a.TypeToken;
import u.a.a.u0.Scope;
import u.a.a.u0.Singleton;

import z.Unit;
import z.u.b.Function1;
import z.u.c.Intrinsics;
import z.u.c.Lambda;

/**
 * Declares the module's two singleton bindings, one for AnalyticsTracker and one for
 * NorleNorNotificationHandler.
 */
public final class NorleNorModuleBuilder extends Lambda implements Function1 {
    public static final NorleNorModuleBuilder instance = new NorleNorModuleBuilder();

    public NorleNorModuleBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Kodein.Builder builder = (Kodein.Builder) obj;
        Intrinsics.f(builder, "$receiver");
        TypeReference providerRef = new AnalyticsProviderToken();
        // Reading this field initializes the type helper class.
        z.e_2 typesField = u.a.a.a.a_4;
        Intrinsics.g(providerRef, "ref");
        Kodein.Builder.TypeBinder providerBinder = builder.h(u.a.a.a.a(providerRef.a), (Object) null, (Boolean) null);
        ProviderFactory providerFactory = ProviderFactory.instance;
        Scope providerScope = builder.d();
        TypeToken providerContextType = builder.b();
        TypeReference norleNorRef = new NorleNorToken();
        Intrinsics.g(norleNorRef, "ref");
        TypeToken norleNorType = u.a.a.a.a(norleNorRef.a);
        // AnalyticsTracker is the bound type, but the singleton is declared to create
        // NorleNorProvider, which ProviderFactory builds from the bound settings.
        providerBinder.a(new Singleton(providerScope, providerContextType, norleNorType, null, true, providerFactory));
        TypeReference analyticsConfigRef = new AnalyticsConfigToken();
        Intrinsics.g(analyticsConfigRef, "ref");
        Kodein.Builder.TypeBinder configBinder = builder.h(u.a.a.a.a(analyticsConfigRef.a), (Object) null, (Boolean) null);
        ConfigFactory configFactory = ConfigFactory.instance;
        Scope configScope = builder.d();
        TypeToken configContextType = builder.b();
        TypeReference configRef = new ConfigToken();
        Intrinsics.g(configRef, "ref");
        TypeToken configType = u.a.a.a.a(configRef.a);
        // The bound and created types are both NorleNorNotificationHandler, taken from two
        // separate tokens. ConfigFactory builds it from the bound Context.
        configBinder.a(new Singleton(configScope, configContextType, configType, null, true, configFactory));
        return Unit.a;
    }
}
