package app.cynovo.data;

import android.content.Context;

import app.config.DashboardSettings;
import app.sdk.core.config.CynoVoConfiguration;
import app.core.ConnectivityChecker;
import app.http.ApiHttpClientConfig;

import c0.b0_2;

import org.kodein.di.Kodein;

import u.a.a.l0;

/**
 * Builds the CynoVoHttpClient bound under "omHttpClient". Only the session store may be
 * absent.
 */
public final class CynoVoHttpClientFactory extends z.u.c.k implements z.u.b.l {
    public static final CynoVoHttpClientFactory INSTANCE = new CynoVoHttpClientFactory();

    public CynoVoHttpClientFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.u0.l receiver = (u.a.a.u0.l) o;
        z.u.c.i.f(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        l0 configurationBinding = new ConfigurationBinding();
        z.e_2 typesLazy = u.a.a.a.a_4;
        z.u.c.i.g(configurationBinding, "ref");
        // Lazy settings use properties[1], so they are kept apart from the repository factory's
        // properties[0].
        z.e_2 settingsLazy = z.y.w.b.y0.m.k1.c.f(kodein, u.a.a.a.a(configurationBinding.a), null).a(null, CynoVoModule.properties[1]);
        u.a.a.l directKodein = receiver.d();
        l0 contextRef = new ContextRef();
        z.u.c.i.g(contextRef, "ref");
        Context context = (Context) directKodein.a(u.a.a.a.a(contextRef.a), null);
        CynoVoConfiguration cynoVoConfiguration2 = ((DashboardSettings) ((z.k) settingsLazy).getValue()).cynoVoConfiguration;
        ApiHttpClientConfig apiHttpClientConfig = cynoVoConfiguration2 != null ? cynoVoConfiguration2.httpClientConfiguration : null;
        // If the configuration or its httpClientConfiguration is missing, this local fallback
        // config is used instead of failing.
        if (apiHttpClientConfig == null) {
            apiHttpClientConfig = new ApiHttpClientConfig("http://localhost", null, null, null, false, 30);
        }
        u.a.a.l directKodein2 = receiver.d();
        l0 omInterceptorRef = new OmInterceptorRef();
        z.u.c.i.g(omInterceptorRef, "ref");
        // Uses the same "omAuthInterceptor" tag under which CynoVoModuleBuilder binds
        // SessionInterceptor.
        b0_2 authInterceptor = (b0_2) directKodein2.a(u.a.a.a.a(omInterceptorRef.a), "omAuthInterceptor");
        u.a.a.l directKodein3 = receiver.d();
        l0 sessionStoreRef = new SessionStoreRef();
        z.u.c.i.g(sessionStoreRef, "ref");
        // optional binding: null when no session store is registered
        c0.r sessionStore = (c0.r) directKodein3.c(u.a.a.a.a(sessionStoreRef.a), null);
        u.a.a.l directKodein4 = receiver.d();
        l0 networkManagerRef = new NetworkManagerRef();
        z.u.c.i.g(networkManagerRef, "ref");
        // A required lookup, unlike the session store above.
        ConnectivityChecker networkManager = (ConnectivityChecker) directKodein4.a(u.a.a.a.a(networkManagerRef.a), null);
        return new CynoVoHttpClient(context, apiHttpClientConfig, authInterceptor, sessionStore, networkManager);
    }
}
