/*
 * Kodein factory lambda that builds the CynoVo transfer repository: invoke takes the binding's
 * receiver, pulls five required dependencies and one optional client from that receiver's
 * container, and passes them on in the order the constructor takes them. It holds no state and
 * caches nothing, so each invoke resolves the dependencies again and builds a new object; any
 * sharing comes from the binding it is registered with.
 */
package app.mobile.features.transfer.mobilemoney;

import analytics.AnalyticsTracker;
import app.contacts.repository.ContactRepository;
import app.config.DashboardSettings;
import app.cynovo.viewmodel.CynoVoViewModel;
import app.cynovo.universe.client.CynoVoClient;
import app.transfer.cynovo.TransferCynoVoRemote;
import app.transfer.cynovo.TransferCynoVoRepositoryImpl;

/**
 * Builds TransferCynoVoRepositoryImpl from six lookups on receiver.getDkodein(). Every result is cast
 * unchecked, so any Ref whose type argument disagrees with its cast throws ClassCastException
 * here.
 */
public final class TransferCynoVoRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance serves every binding that uses this lambda, since the lambda holds no
     * state.
     */
    public static final TransferCynoVoRepositoryFactory instance = new TransferCynoVoRepositoryFactory();

    public TransferCynoVoRepositoryFactory() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument, the binding
        // receiver.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // A receiver that is not a NoArgSimpleBindingKodein throws ClassCastException before any
        // lookup runs.
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        // The lookups follow the constructor's parameter order. The sixth, CynoVoClient, goes
        // through c() instead of a() and is cast inline.
        Object remoteInstance = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new TransferCynoVoRemoteRef().getSuperType()), null);
        TransferCynoVoRemote transferMobileMoneyRemote = (TransferCynoVoRemote) remoteInstance;
        Object viewModelInstance = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new CynoVoViewModelRef().getSuperType()), null);
        CynoVoViewModel mobileMoneyViewModel = (CynoVoViewModel) viewModelInstance;
        Object contactInstance = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ContactRepositoryRef().getSuperType()), null);
        ContactRepository contactRepository = (ContactRepository) contactInstance;
        Object settingsInstance = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new DashboardSettingsRef().getSuperType()), null);
        DashboardSettings dashboardSettings = (DashboardSettings) settingsInstance;
        Object trackerInstance = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new AnalyticsTrackerRef().getSuperType()), null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) trackerInstance;
        // InstanceOrNull yields null when no CynoVoClient is bound, and casting null succeeds, so
        // the repository is then built with a null client instead of failing; the other five
        // lookups use Instance and need an untagged binding to exist.
        Object clientInstance = receiver.getDkodein().InstanceOrNull(org.kodein.di.TypesKt.TT(new CynoVoClientRef().getSuperType()), null);
        return new TransferCynoVoRepositoryImpl(transferMobileMoneyRemote, mobileMoneyViewModel, contactRepository, dashboardSettings, analyticsTracker, (CynoVoClient) clientInstance);
    }
}
