package analytics.provider;

import app.config.DashboardSettings;

import org.kodein.di.Kodein;

import u.a.a.TypeReference;
import u.a.a.u0.SimpleBindingKodein;

import z.u.b.Function1;
import z.u.c.Intrinsics;
import z.u.c.Lambda;

/**
 * Creates the NorleNorProvider for the AnalyticsTracker singleton. The customerId of the
 * bound DashboardSettings becomes its apiKey.
 */
public final class ProviderFactory extends Lambda implements Function1 {
    public static final ProviderFactory instance = new ProviderFactory();

    public ProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        u.a.a.l kodeinReceiver = (SimpleBindingKodein) obj;
        Intrinsics.f(kodeinReceiver, "$receiver");
        Kodein kodein = kodeinReceiver.getKodein();
        TypeReference settingsRef = new SettingsToken();
        // Reading this field initializes the type helper class.
        z.e_2 typesField = u.a.a.a.a_4;
        Intrinsics.g(settingsRef, "ref");
        // configProperties[0] is the property the settings value is read through.
        z.e_2 config = z.y.w.b.y0.m.k1.c.f(kodein, u.a.a.a.a(settingsRef.a), null).a(null, NorleNorModule.configProperties[0]);
        return new NorleNorProvider(((DashboardSettings) ((z.k) config).getValue()).customerId);
    }
}
