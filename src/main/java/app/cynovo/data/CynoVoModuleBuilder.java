package app.cynovo.data;

import org.kodein.di.Kodein;

import u.a.a.l0;
import u.a.a.n0;

/**
 * Declares four bindings: the repository, the "omAuthInterceptor" SessionInterceptor, the
 * "omHttpClient" client, and the untagged CynoVoApi.
 */
public final class CynoVoModuleBuilder extends z.u.c.k implements z.u.b.l {
    public static final CynoVoModuleBuilder INSTANCE = new CynoVoModuleBuilder();

    public CynoVoModuleBuilder() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        Kodein.b builder = (Kodein.b) o;
        z.u.c.i.f(builder, "$receiver");
        l0 configTypeRef = new ConfigTypeRef();
        z.e_2 typesLazy = u.a.a.a.a_4;
        z.u.c.i.g(configTypeRef, "ref");
        // The key type is CynoVoRepository while the created type is CynoVoUniverseImpl,
        // so consumers ask for the interface.
        Kodein.b.b_2 configBinder = builder.h(u.a.a.a.a(configTypeRef.a), null, null);
        CynoVoConfigFactory configFactory = CynoVoConfigFactory.INSTANCE;
        u.a.a.u0.q configScope = builder.d();
        n0 configContextType = builder.b();
        l0 cynoVoConfigRef = new CynoVoConfigRef();
        z.u.c.i.g(cynoVoConfigRef, "ref");
        n0 configCreatedType = u.a.a.a.a(cynoVoConfigRef.a);
        configBinder.a(new u.a.a.u0.v_2(configScope, configContextType, configCreatedType, null, true, configFactory));
        l0 authInterceptorRef = new AuthInterceptorRef();
        z.u.c.i.g(authInterceptorRef, "ref");
        // Renaming this tag also needs the matching strings in CynoVoConfigFactory and
        // CynoVoHttpClientFactory changed.
        Kodein.b.b_2 authInterceptorBinder = builder.h(u.a.a.a.a(authInterceptorRef.a), "omAuthInterceptor", null);
        DefaultAuthInterceptorFactory authInterceptorFactory = DefaultAuthInterceptorFactory.INSTANCE;
        u.a.a.u0.q authInterceptorScope = builder.d();
        n0 authInterceptorContextType = builder.b();
        l0 authInterceptorBinding = new AuthInterceptorBinding();
        z.u.c.i.g(authInterceptorBinding, "ref");
        n0 authInterceptorCreatedType = u.a.a.a.a(authInterceptorBinding.a);
        authInterceptorBinder.a(new u.a.a.u0.v_2(authInterceptorScope, authInterceptorContextType, authInterceptorCreatedType, null, true, authInterceptorFactory));
        l0 cynoVoHttpClientRef = new CynoVoHttpClientRef();
        z.u.c.i.g(cynoVoHttpClientRef, "ref");
        // HttpApiClientLookup resolves this tag, so both strings must match.
        Kodein.b.b_2 httpClientBinder = builder.h(u.a.a.a.a(cynoVoHttpClientRef.a), "omHttpClient", null);
        CynoVoHttpClientFactory httpClientFactory = CynoVoHttpClientFactory.INSTANCE;
        u.a.a.u0.q httpClientScope = builder.d();
        n0 httpClientContextType = builder.b();
        l0 cynoVoHttpClientBinding = new CynoVoHttpClientBinding();
        z.u.c.i.g(cynoVoHttpClientBinding, "ref");
        n0 httpClientCreatedType = u.a.a.a.a(cynoVoHttpClientBinding.a);
        httpClientBinder.a(new u.a.a.u0.v_2(httpClientScope, httpClientContextType, httpClientCreatedType, null, true, httpClientFactory));
        l0 httpApiClientRef = new HttpApiClientRef();
        z.u.c.i.g(httpApiClientRef, "ref");
        // Untagged, so CynoVoConfigFactory's untagged CynoVoApi lookup reaches this
        // binding.
        Kodein.b.b_2 apiBinder = builder.h(u.a.a.a.a(httpApiClientRef.a), null, null);
        HttpApiClientLookup apiLookup = HttpApiClientLookup.INSTANCE;
        u.a.a.u0.q apiScope = builder.d();
        n0 apiContextType = builder.b();
        l0 httpApiClientBinding = new HttpApiClientBinding();
        z.u.c.i.g(httpApiClientBinding, "ref");
        n0 apiCreatedType = u.a.a.a.a(httpApiClientBinding.a);
        apiBinder.a(new u.a.a.u0.v_2(apiScope, apiContextType, apiCreatedType, null, true, apiLookup));
        return z.n.a;
    }
}
