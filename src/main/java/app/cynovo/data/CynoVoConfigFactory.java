package app.cynovo.data;

import app.config.DashboardSettings;
import app.sdk.core.config.CynoVoConfiguration;
import app.config.CynoVoFeaturesConfiguration;
import cynovo.api.CynoVoApi;

import org.kodein.di.Kodein;

import u.a.a.l0;
import u.a.a.n0;

/**
 * Builds the CynoVoUniverseImpl that is bound as CynoVoRepository. It needs settings,
 * the tagged interceptor and the API.
 */
public final class CynoVoConfigFactory extends z.u.c.k implements z.u.b.l {
    public static final CynoVoConfigFactory INSTANCE = new CynoVoConfigFactory();

    public CynoVoConfigFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.u0.l receiver = (u.a.a.u0.l) o;
        z.u.c.i.f(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        l0 configurationRef = new ConfigurationRef();
        z.e_2 typesLazy = u.a.a.a.a_4;
        z.u.c.i.g(configurationRef, "ref");
        n0 configurationToken = u.a.a.a.a(configurationRef.a);
        Integer num = null;
        // Settings are taken as a lazy value using properties[0], so they resolve on the first
        // getValue call below.
        z.e_2 settingsLazy = z.y.w.b.y0.m.k1.c.f(kodein, configurationToken, null).a(null, CynoVoModule.properties[0]);
        u.a.a.l directKodein = receiver.d();
        l0 authInterceptorProvider = new AuthInterceptorProvider();
        z.u.c.i.g(authInterceptorProvider, "ref");
        // The tag must match the one CynoVoModuleBuilder uses, or the lookup finds no
        // binding.
        SessionInterceptor sessionInterceptor = (SessionInterceptor) directKodein.a(u.a.a.a.a(authInterceptorProvider.a), "omAuthInterceptor");
        u.a.a.l directKodein2 = receiver.d();
        l0 httpApiClientProvider = new HttpApiClientProvider();
        z.u.c.i.g(httpApiClientProvider, "ref");
        CynoVoApi cynoVoApi = (CynoVoApi) directKodein2.a(u.a.a.a.a(httpApiClientProvider.a), null);
        StringBuilder sb2 = new StringBuilder();
        z.k settings = (z.k) settingsLazy;
        CynoVoConfiguration cynoVoConfiguration = ((DashboardSettings) settings.getValue()).cynoVoConfiguration;
        CynoVoFeaturesConfiguration cynoVoFeaturesConfiguration;
        String lokiApiKey;
        // A missing configuration or features block leaves the key part null rather than failing.
        if (cynoVoConfiguration != null && (cynoVoFeaturesConfiguration = cynoVoConfiguration.cynoVoFeaturesConfiguration) != null) {
            lokiApiKey = cynoVoFeaturesConfiguration.lokiApiKey;
        } else {
            lokiApiKey = null;
        }
        // A null lokiApiKey is appended as the text "null".
        StringBuilder sb = sb2.append(lokiApiKey).append("_");
        CynoVoConfiguration cynoVoConfiguration2 = ((DashboardSettings) settings.getValue()).cynoVoConfiguration;
        if (cynoVoConfiguration2 != null) {
            CynoVoFeaturesConfiguration cynoVoFeaturesConfiguration2 = cynoVoConfiguration2.cynoVoFeaturesConfiguration;
            if (cynoVoFeaturesConfiguration2 != null) {
                num = cynoVoFeaturesConfiguration2.lokiMinimumBuildNumber;
            }
        }
        // Key is lokiApiKey, "_", then the build number. For example, "abc" with 42 gives
        // "abc_42", and a missing config gives "null_null".
        String universeKey = sb.append(String.valueOf(num)).toString();
        return new CynoVoUniverseImpl(sessionInterceptor, cynoVoApi, universeKey);
    }
}
