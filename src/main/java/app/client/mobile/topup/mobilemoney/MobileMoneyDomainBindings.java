/*
 * Kodein module body that binds the mobile-money service key to a synchronized singleton built by
 * TopupOMServiceImplProvider, then pulls in CynoVoModule.
 */
package app.client.mobile.topup.mobilemoney;

import app.cynovo.data.CynoVoModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Singleton;

/**
 * Binds the mobile-money service key to TopupOMServiceImpl and imports MobileMoneyModule.
 */
public final class MobileMoneyDomainBindings extends Lambda implements Function1 {
    public static final MobileMoneyDomainBindings INSTANCE = new MobileMoneyDomainBindings();

    public MobileMoneyDomainBindings() {
        // Arity 1: Kodein calls it with the Kodein.Builder as its one argument.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Kodein.Builder builder = (Kodein.Builder) receiver;
        // Key is the service type; the tag and override flag are null, so the binding is untagged.
        Kodein.Builder.TypeBinder serviceBinder = builder.Bind(org.kodein.di.TypesKt.TT(new TopupOMServiceTypeRef().getSuperType()), null, null);
        org.kodein.di.bindings.Scope scope = builder.getScope();
        TypeToken contextType = builder.getContextType();
        TypeToken serviceType = org.kodein.di.TypesKt.TT(new TopupOMServiceImplTypeRef().getSuperType());
        // sync true makes creation synchronized so concurrent first retrievals share one
        // TopupOMServiceImpl.
        serviceBinder.with(new Singleton(scope, contextType, serviceType, null, true, TopupOMServiceImplProvider.INSTANCE));
        // import once with the default allowOverride: CynoVoDi imports it too
        builder.importOnce(CynoVoModule.module, false);
        return Unit.INSTANCE;
    }
}
