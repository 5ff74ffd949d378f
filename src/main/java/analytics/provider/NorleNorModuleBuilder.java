package analytics.provider;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        TypeReference providerRef = new AnalyticsProviderToken();
        Intrinsics.checkNotNull(providerRef, "ref");
        Kodein.Builder.TypeBinder providerBinder = builder.Bind(TypesKt.TT(providerRef.getSuperType()), null, null);
        ProviderFactory providerFactory = ProviderFactory.instance;
        Scope providerScope = builder.getScope();
        TypeToken providerContextType = builder.getContextType();
        TypeReference norleNorRef = new NorleNorToken();
        Intrinsics.checkNotNull(norleNorRef, "ref");
        TypeToken norleNorType = TypesKt.TT(norleNorRef.getSuperType());
        // AnalyticsTracker is the bound type, but the singleton is declared to create
        // NorleNorProvider, which ProviderFactory builds from the bound settings.
        providerBinder.with(new Singleton(providerScope, providerContextType, norleNorType, null, true, providerFactory));
        TypeReference analyticsConfigRef = new AnalyticsConfigToken();
        Intrinsics.checkNotNull(analyticsConfigRef, "ref");
        Kodein.Builder.TypeBinder configBinder = builder.Bind(TypesKt.TT(analyticsConfigRef.getSuperType()), null, null);
        ConfigFactory configFactory = ConfigFactory.instance;
        Scope configScope = builder.getScope();
        TypeToken configContextType = builder.getContextType();
        TypeReference configRef = new ConfigToken();
        Intrinsics.checkNotNull(configRef, "ref");
        TypeToken configType = TypesKt.TT(configRef.getSuperType());
        // The bound and created types are both NorleNorNotificationHandler, taken from two
        // separate tokens. ConfigFactory builds it from the bound Context.
        configBinder.with(new Singleton(configScope, configContextType, configType, null, true, configFactory));
        return Unit.INSTANCE;
    }
}
