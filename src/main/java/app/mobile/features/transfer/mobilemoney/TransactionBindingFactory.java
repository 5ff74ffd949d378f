package app.mobile.features.transfer.mobilemoney;

import analytics.AnalyticsTracker;
import app.contacts.repository.ContactRepository;
import app.config.DashboardSettings;
import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import app.mobile.features.mobilemoney.universe.client.MobileMoneyClient;
import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRemote;
import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepositoryImpl;

/**
 * Builds TransferMobileMoneyRepositoryImpl from six lookups on receiver.d(). Every result is cast
 * unchecked, so any Ref whose type argument disagrees with its cast throws ClassCastException
 * here.
 */
public final class TransactionBindingFactory extends z.u.c.k implements z.u.b.l {
    public static final TransactionBindingFactory instance = new TransactionBindingFactory();

    public TransactionBindingFactory() {
        super(1);
    }

    @Override // z.u.b.l
    public Object y(Object o) {
        u.a.a.k receiver = (u.a.a.u0.l) o;
        z.e_2 typeTokens = u.a.a.a.a_4;
        // The lookups follow the constructor's parameter order. The sixth, MobileMoneyClient, goes
        // through c() instead of a() and is cast inline.
        Object remoteInstance = receiver.d().a(u.a.a.a.a(new TransactionSummaryRef().a), null);
        TransferMobileMoneyRemote transferMobileMoneyRemote = (TransferMobileMoneyRemote) remoteInstance;
        Object viewModelInstance = receiver.d().a(u.a.a.a.a(new TransactionRepositoryRef().a), null);
        MobileMoneyViewModel mobileMoneyViewModel = (MobileMoneyViewModel) viewModelInstance;
        Object contactInstance = receiver.d().a(u.a.a.a.a(new TransactionServiceRef().a), null);
        ContactRepository contactRepository = (ContactRepository) contactInstance;
        Object settingsInstance = receiver.d().a(u.a.a.a.a(new TransactionApiRef().a), null);
        DashboardSettings dashboardSettings = (DashboardSettings) settingsInstance;
        Object trackerInstance = receiver.d().a(u.a.a.a.a(new TransactionConfigRef().a), null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) trackerInstance;
        Object clientInstance = receiver.d().c(u.a.a.a.a(new TransactionStatusRef().a), null);
        return new TransferMobileMoneyRepositoryImpl(transferMobileMoneyRemote, mobileMoneyViewModel, contactRepository, dashboardSettings, analyticsTracker, (MobileMoneyClient) clientInstance);
    }
}
