/*
 * Kodein binding body that assembles a CynoVoHttpClient from container lookups. Settings are
 * fetched lazily, while the Context, the interceptor tagged "omAuthInterceptor" (taken as a plain
 * Interceptor), an optional Dispatcher and the ConnectivityChecker are fetched directly. When the
 * settings carry no CynoVo configuration, or that configuration has no HTTP client configuration,
 * a fixed fallback configuration is used instead. As a result, a missing configuration never stops
 * the client from being built.
 */
package app.cynovo.data;

import android.content.Context;

import app.config.DashboardSettings;
import app.config.CynoVoAppConfiguration;
import app.core.ConnectivityChecker;
import app.http.ApiHttpClientConfig;

import okhttp3.Interceptor;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;

/**
 * Builds the CynoVoHttpClient bound under "omHttpClient". Only the session store may be
 * absent.
 */
public final class CynoVoHttpClientFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CynoVoHttpClientFactory INSTANCE = new CynoVoHttpClientFactory();

    public CynoVoHttpClientFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        org.kodein.di.bindings.NoArgSimpleBindingKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        TypeReference configurationBinding = new ConfigurationBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(configurationBinding, "ref");
        // The settings are not resolved until getValue is called below. properties[1] supplies the
        // delegated property metadata this lookup requires.
        kotlin.Lazy settingsLazy = org.kodein.di.KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(configurationBinding.getSuperType()), null).provideDelegate(null, CynoVoModule.properties[1]);
        org.kodein.di.DKodein directKodein = receiver.getDkodein();
        TypeReference contextRef = new ContextRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(contextRef, "ref");
        // Resolved eagerly through the direct container, unlike the lazily read settings.
        Context context = (Context) directKodein.Instance(org.kodein.di.TypesKt.TT(contextRef.getSuperType()), null);
        CynoVoAppConfiguration cynoVoConfiguration2 = ((DashboardSettings) settingsLazy.getValue()).getCynoVoConfiguration();
        // Null when either the CynoVo configuration or its HTTP client configuration is absent.
        ApiHttpClientConfig apiHttpClientConfig = cynoVoConfiguration2 != null ? cynoVoConfiguration2.getHttpClientConfiguration() : null;
        if (apiHttpClientConfig == null) {
            apiHttpClientConfig = new ApiHttpClientConfig("http://localhost", kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.CollectionsKt.emptyList(), false);
        }
        org.kodein.di.DKodein directKodein2 = receiver.getDkodein();
        TypeReference omInterceptorRef = new OmInterceptorRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(omInterceptorRef, "ref");
        // Uses the same "omAuthInterceptor" tag under which CynoVoModuleBuilder binds
        // SessionInterceptor.
        Interceptor authInterceptor = (Interceptor) directKodein2.Instance(org.kodein.di.TypesKt.TT(omInterceptorRef.getSuperType()), "omAuthInterceptor");
        org.kodein.di.DKodein directKodein3 = receiver.getDkodein();
        TypeReference dispatcherRef = new DispatcherRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(dispatcherRef, "ref");
        // optional binding: null when no dispatcher is registered
        okhttp3.Dispatcher dispatcher = (okhttp3.Dispatcher) directKodein3.InstanceOrNull(org.kodein.di.TypesKt.TT(dispatcherRef.getSuperType()), null);
        org.kodein.di.DKodein directKodein4 = receiver.getDkodein();
        TypeReference networkManagerRef = new NetworkManagerRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(networkManagerRef, "ref");
        // Required and untagged. Unlike the dispatcher, there is no null fallback here.
        ConnectivityChecker networkManager = (ConnectivityChecker) directKodein4.Instance(org.kodein.di.TypesKt.TT(networkManagerRef.getSuperType()), null);
        // The dispatcher may be null here. The constructor checks context, apiHttpClientConfig and
        // networkManager only after passing them to ApiFactory.
        return new CynoVoHttpClient(context, apiHttpClientConfig, authInterceptor, dispatcher, networkManager);
    }
}
