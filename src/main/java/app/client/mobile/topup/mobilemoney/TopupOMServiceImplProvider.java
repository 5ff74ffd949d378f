/*
 * Creator called by the Singleton binding in MobileMoneyDomainBindings when that binding must make
 * the service; it pulls four untagged instances from the container and passes them to the
 * TopupOMServiceImpl constructor.
 */
package app.client.mobile.topup.mobilemoney;

import analytics.AnalyticsTracker;
import app.cynovo.viewmodel.CynoVoViewModel;
import app.config.DashboardSettings;
import app.topup.cynovo.service.TopupOMRepository;
import app.topup.cynovo.service.TopupOMServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory for TopupOMServiceImpl. It resolves its four dependencies on each
 * call, in constructor order.
 */
public final class TopupOMServiceImplProvider extends Lambda implements Function1 {
    public static final TopupOMServiceImplProvider INSTANCE = new TopupOMServiceImplProvider();

    public TopupOMServiceImplProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // Singleton creators receive a NoArgSimpleBindingKodein; any other receiver fails this
        // cast.
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgSimpleBindingKodein) receiver;
        // Each lookup uses a null tag, so only untagged bindings match; a missing binding makes
        // retrieval fail before the constructor runs.
        TopupOMRepository repository = (TopupOMRepository) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new TopupOMRepositoryTypeRef().getSuperType()), null);
        CynoVoViewModel mobileMoneyViewModel = (CynoVoViewModel) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new CynoVoViewModelTypeRef().getSuperType()), null);
        DashboardSettings settings = (DashboardSettings) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new DashboardSettingsTypeRef().getSuperType()), null);
        AnalyticsTracker tracker = (AnalyticsTracker) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new AnalyticsTrackerTypeRef().getSuperType()), null);
        // Argument order must follow the constructor: repository, view model, settings, tracker.
        return new TopupOMServiceImpl(repository, mobileMoneyViewModel, settings, tracker);
    }
}
