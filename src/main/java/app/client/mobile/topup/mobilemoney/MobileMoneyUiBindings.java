/*
 * Kodein module body for the mobile-money UI. The view-model key gets a Provider that builds a
 * fresh TopupOMViewModel on each retrieval, the deep-link key gets a synchronized singleton, and
 * ContactModule is imported once. Both factories read their dependencies from the finished
 * container, so the service and Context they resolve must be bound by some imported or parent
 * module.
 */
package app.client.mobile.topup.mobilemoney;

import app.contact.di.ContactModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Singleton;

public final class MobileMoneyUiBindings extends Lambda implements Function1 {
    public static final MobileMoneyUiBindings INSTANCE = new MobileMoneyUiBindings();

    public MobileMoneyUiBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;

        Kodein.Builder.TypeBinder viewModelBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupOMViewModelTypeRef().getSuperType()), null, null);
        TypeToken viewModelContextType = builder.getContextType();
        TypeToken viewModelType = org.kodein.di.TypesKt.TT(new TopupOMViewModelInstanceTypeRef().getSuperType());
        // Provider takes no scope: it calls TopupOMViewModelProvider on every retrieval, so
        // callers never share a view model.
        viewModelBinder.with(new org.kodein.di.bindings.Provider(viewModelContextType, viewModelType, TopupOMViewModelProvider.INSTANCE));

        // Key and built type are both TopupDeepLinkHandler, through two separate TypeRef
        // classes that must stay in step.
        Kodein.Builder.TypeBinder deepLinkBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupDeepLinkHandlerTypeRef().getSuperType()), null, null);
        org.kodein.di.bindings.Scope deepLinkScope = builder.getScope();
        TypeToken deepLinkContextType = builder.getContextType();
        TypeToken deepLinkType = org.kodein.di.TypesKt.TT(new TopupDeepLinkHandlerInstanceTypeRef().getSuperType());
        // Same singleton setup as the domain service: one handler per scope, created under
        // synchronization.
        deepLinkBinder.with(new Singleton(deepLinkScope, deepLinkContextType, deepLinkType, null, true, TopupDeepLinkHandlerProvider.INSTANCE));

        // import once with the default allowOverride: TopupModule imports it too
        builder.importOnce(ContactModule.module, false);
        return Unit.INSTANCE;
    }
}
