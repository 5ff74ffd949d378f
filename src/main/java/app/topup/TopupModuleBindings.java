/*
 * Kodein module body for the top-up feature. It binds the TopupViewModel key to a Provider that
 * builds a new view model per retrieval, binds the TopupService key to a synchronized
 * TopupServiceImpl singleton, and binds the deep-link handler as another singleton. It then
 * imports the contact, top-up data and credit-transfer modules. Factories run only when an
 * instance is retrieved, so their dependencies may come from modules imported after the bindings.
 */
package app.topup;

import app.contact.di.ContactModule;
import topup.api.TopupDi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Singleton;

public final class TopupModuleBindings extends Lambda implements Function1 {
    public static final TopupModuleBindings INSTANCE = new TopupModuleBindings();

    public TopupModuleBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;

        Kodein.Builder.TypeBinder viewModelBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupViewModelTypeRef().getSuperType()), null, null);
        TypeToken viewModelContextType = builder.getContextType();
        TypeToken viewModelType = org.kodein.di.TypesKt.TT(new TopupViewModelInstanceTypeRef().getSuperType());
        // No scope on a Provider, so each retrieval calls TopupViewModelProvider again.
        viewModelBinder.with(new org.kodein.di.bindings.Provider(viewModelContextType, viewModelType, TopupViewModelProvider.INSTANCE));

        Kodein.Builder.TypeBinder serviceBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupServiceTypeRef().getSuperType()), null, null);
        org.kodein.di.bindings.Scope serviceScope = builder.getScope();
        TypeToken serviceContextType = builder.getContextType();
        TypeToken serviceType = org.kodein.di.TypesKt.TT(new TopupServiceImplTypeRef().getSuperType());
        // Key is the interface and the built type is the implementation; sync true keeps
        // concurrent first retrievals from creating two services.
        serviceBinder.with(new Singleton(serviceScope, serviceContextType, serviceType, null, true, TopupServiceImplProvider.INSTANCE));

        Kodein.Builder.TypeBinder deepLinkBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupDeepLinkHandlerTypeRef().getSuperType()), null, null);
        org.kodein.di.bindings.Scope deepLinkScope = builder.getScope();
        TypeToken deepLinkContextType = builder.getContextType();
        TypeToken deepLinkType = org.kodein.di.TypesKt.TT(new TopupDeepLinkHandlerInstanceTypeRef().getSuperType());
        deepLinkBinder.with(new Singleton(deepLinkScope, deepLinkContextType, deepLinkType, null, true, TopupDeepLinkHandlerProvider.INSTANCE));

        // import with the default allowOverride
        builder.importAll(new Kodein.Module[]{ContactModule.module}, false);
        // Each importAll call takes a one-element array with allowOverride false, so none of these
        // modules may replace a binding.
        builder.importAll(new Kodein.Module[]{TopupDi.topupDataModule}, false);
        // The credit-transfer flow, a recharge method of the top-up menu.
        builder.importAll(new Kodein.Module[]{app.credittransfer.viewmodel.CreditTransferViewModelKt.getCreditTransferModule()}, false);
        return Unit.INSTANCE;
    }
}
