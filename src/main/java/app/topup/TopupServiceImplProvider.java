/*
 * Kodein factory lambda that assembles a TopupServiceImpl from four dependencies in its receiver's
 * container. Each is looked up untagged through its own TypeReference subclass, whose getSuperType
 * keeps the generic type past erasure.
 */
package app.topup;

import app.user.UserSession;
import analytics.AnalyticsTracker;
import app.care.plans.model.CareService;
import topup.domain.TopupRepository;
import topup.domain.TopupServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory for TopupServiceImpl. The four lookups run on every call, in the order of the
 * constructor's parameters.
 */
public final class TopupServiceImplProvider extends Lambda implements Function1 {
    public static final TopupServiceImplProvider INSTANCE = new TopupServiceImplProvider();

    public TopupServiceImplProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // Only a NoArgSimpleBindingKodein receiver is accepted; any other throws
        // ClassCastException before the first lookup runs.
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgSimpleBindingKodein) receiver;
        // Each cast throws ClassCastException if the binding found yields another type.
        CareService careService = (CareService) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new CareServiceTypeRef().getSuperType()), null);
        TopupRepository repository = (TopupRepository) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new TopupRepositoryTypeRef().getSuperType()), null);
        UserSession session = (UserSession) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new UserSessionTypeRef().getSuperType()), null);
        AnalyticsTracker tracker = (AnalyticsTracker) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new AnalyticsTrackerTypeRef().getSuperType()), null);
        // There are no null checks here: each Instance call either returns the bound object or
        // throws, so the constructor is only reached once all four lookups have succeeded.
        return new TopupServiceImpl(careService, repository, session, tracker);
    }
}
