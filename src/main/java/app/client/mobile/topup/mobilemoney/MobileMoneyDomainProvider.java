package app.client.mobile.topup.mobilemoney;

import analytics.AnalyticsTracker;
import app.client.mobile.services.mobilemoney.presentation.MobileMoneyViewModel;
import app.config.DashboardSettings;
import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyRepository;
import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory for TopupMobileMoneyServiceImpl. It resolves its four dependencies on each
 * call, in constructor order.
 */
public final class MobileMoneyDomainProvider extends Lambda implements Function1 {
    public static final MobileMoneyDomainProvider INSTANCE = new MobileMoneyDomainProvider();

    public MobileMoneyDomainProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgSimpleBindingKodein) receiver;
        // MobileMoneyDomainBindings binds none of these four types itself. Imported or enclosing
        // modules must provide them, and each cast throws on a mismatched type.
        TopupMobileMoneyRepository repository = (TopupMobileMoneyRepository) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new MobileMoneyDomainTypeRef().getSuperType()), null);
        MobileMoneyViewModel mobileMoneyViewModel = (MobileMoneyViewModel) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new MobileMoneyRemoteTypeRef().getSuperType()), null);
        DashboardSettings settings = (DashboardSettings) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new MobileMoneyServiceTypeRef().getSuperType()), null);
        AnalyticsTracker tracker = (AnalyticsTracker) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new MobileMoneyModelTypeRef().getSuperType()), null);
        return new TopupMobileMoneyServiceImpl(repository, mobileMoneyViewModel, settings, tracker);
    }
}
