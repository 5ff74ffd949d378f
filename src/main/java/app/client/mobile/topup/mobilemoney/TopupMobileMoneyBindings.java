/*
 * Body of the top-level mobile-money module: it adds no bindings of its own and only imports the
 * UI, domain and CynoVo data modules, so loading topupCynoVoModule brings in all three.
 */
package app.client.mobile.topup.mobilemoney;

import app.topup.data.TopupCynoVoModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class TopupMobileMoneyBindings extends Lambda implements Function1 {
    public static final TopupMobileMoneyBindings INSTANCE = new TopupMobileMoneyBindings();

    public TopupMobileMoneyBindings() {
        // Arity 1 for the Kodein.Builder receiver.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;
        // imports all three modules with the default allowOverride
        builder.importAll(new Kodein.Module[]{MobileMoneyUiModule.mobileMoneyUiModule, MobileMoneyDomainModule.mobileMoneyDomainModule, TopupCynoVoModule.topupCynoVoDataModule}, false);
        return Unit.INSTANCE;
    }
}
