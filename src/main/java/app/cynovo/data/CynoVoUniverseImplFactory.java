/*
 * Resolves the tagged SessionInterceptor and the untagged CynoVoApi at once, but reads the
 * settings lazily through properties[0]. A key string is built from the features configuration's
 * Loki API key and its minimum build number, joined by an underscore. Each part is written out as
 * text even when it is null. The interceptor, API and key are then passed to the
 * CynoVoUniverseImpl constructor.
 */
package app.cynovo.data;

import app.config.DashboardSettings;
import app.config.CynoVoAppConfiguration;
import app.config.CynoVoFeaturesConfiguration;
import cynovo.api.CynoVoApi;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;

/**
 * Builds the CynoVoUniverseImpl that is bound as CynoVoRepository. It needs settings,
 * the tagged interceptor and the API.
 */
public final class CynoVoUniverseImplFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CynoVoUniverseImplFactory INSTANCE = new CynoVoUniverseImplFactory();

    public CynoVoUniverseImplFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        org.kodein.di.bindings.NoArgSimpleBindingKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        TypeReference configurationRef = new ConfigurationRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(configurationRef, "ref");
        TypeToken configurationToken = org.kodein.di.TypesKt.TT(configurationRef.getSuperType());
        // Stays null unless the settings carry a features configuration.
        Integer num = null;
        // Both getValue calls below return the same settings, since a Lazy resolves only once.
        kotlin.Lazy settingsLazy = org.kodein.di.KodeinAwareKt.Instance(kodein, configurationToken, null).provideDelegate(null, CynoVoModule.properties[0]);
        org.kodein.di.DKodein directKodein = receiver.getDkodein();
        TypeReference authInterceptorProvider = new AuthInterceptorProvider();
        kotlin.jvm.internal.Intrinsics.checkNotNull(authInterceptorProvider, "ref");
        // The tag must match the one CynoVoModuleBuilder uses, or the lookup finds no
        // binding.
        SessionInterceptor sessionInterceptor = (SessionInterceptor) directKodein.Instance(org.kodein.di.TypesKt.TT(authInterceptorProvider.getSuperType()), "omAuthInterceptor");
        org.kodein.di.DKodein directKodein2 = receiver.getDkodein();
        TypeReference httpApiClientProvider = new HttpApiClientProvider();
        kotlin.jvm.internal.Intrinsics.checkNotNull(httpApiClientProvider, "ref");
        // Untagged lookup that reaches the API binding derived from the "omHttpClient" client.
        CynoVoApi cynoVoApi = (CynoVoApi) directKodein2.Instance(org.kodein.di.TypesKt.TT(httpApiClientProvider.getSuperType()), null);
        StringBuilder sb2 = new StringBuilder();
        CynoVoAppConfiguration cynoVoConfiguration = ((DashboardSettings) settingsLazy.getValue()).getCynoVoConfiguration();
        CynoVoFeaturesConfiguration cynoVoFeaturesConfiguration;
        String lokiApiKey;
        // Either configuration level may be missing; in that case this part of the key is null.
        if (cynoVoConfiguration != null && (cynoVoFeaturesConfiguration = cynoVoConfiguration.getCynoVoFeaturesConfiguration()) != null) {
            lokiApiKey = cynoVoFeaturesConfiguration.getLokiApiKey();
        } else {
            lokiApiKey = null;
        }
        // StringBuilder.append with a null String writes the text "null", so the key never fails
        // to build.
        StringBuilder sb = sb2.append(lokiApiKey).append("_");
        CynoVoAppConfiguration cynoVoConfiguration2 = ((DashboardSettings) settingsLazy.getValue()).getCynoVoConfiguration();
        if (cynoVoConfiguration2 != null) {
            CynoVoFeaturesConfiguration cynoVoFeaturesConfiguration2 = cynoVoConfiguration2.getCynoVoFeaturesConfiguration();
            if (cynoVoFeaturesConfiguration2 != null) {
                num = cynoVoFeaturesConfiguration2.getLokiMinimumBuildNumber();
            }
        }
        // String.valueOf on a null Integer gives "null". For example, key k and build number 42
        // give "k_42", and missing settings give "null_null".
        String universeKey = sb.append(String.valueOf(num)).toString();
        // The settings are not passed on; only this derived key reaches the repository.
        return new CynoVoUniverseImpl(sessionInterceptor, cynoVoApi, universeKey);
    }
}
