/*
 * Runs when the AnalyticsTracker singleton is created. It builds a Kodein lazy delegate for
 * DashboardSettings with SettingsToken as the type key, reads it at once, and passes the settings'
 * customer id to the NorleNorProvider constructor.
 */
package analytics.provider;

import app.config.DashboardSettings;

import org.kodein.di.Kodein;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        NoArgSimpleBindingKodein kodeinReceiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(kodeinReceiver, "$receiver");
        Kodein kodein = kodeinReceiver.getKodein();
        TypeReference settingsRef = new SettingsToken();
        Intrinsics.checkNotNull(settingsRef, "ref");
        // provideDelegate needs a KProperty, which configProperties[0] supplies; the receiver is
        // null because no real object owns the delegate.
        Lazy config = KodeinAwareKt.Instance(kodein, TypesKt.TT(settingsRef.getSuperType()), null).provideDelegate(null, NorleNorModule.configProperties[0]);
        // getValue runs the lookup immediately, so a missing DashboardSettings binding throws
        // while the tracker is being created.
        return new NorleNorProvider(((DashboardSettings) config.getValue()).getCustomerId());
    }
}
