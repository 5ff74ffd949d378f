/*
 * Fills the Kodein domain module. It binds TransferCynoVoRepositoryRef to a single shared
 * TransferCynoVoRepositoryImpl made by TransferCynoVoRepositoryFactory, then pulls in
 * CynoVoModule. TransferDomainModuleHolder wraps this lambda as a named module.
 */
package app.mobile.features.transfer.mobilemoney;

import org.kodein.di.Kodein;

import app.cynovo.data.CynoVoModule;

public final class TransferDomainModuleConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferDomainModuleConfig INSTANCE = new TransferDomainModuleConfig();

    public TransferDomainModuleConfig() {
        super(1);
    }

    /**
     * Registers TransferCynoVoRepositoryRef, supplied by TransferCynoVoRepositoryFactory, and then imports
     * MobileMoneyModule. TransferUiModuleConfig imports that same module with the same arguments.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        builder.Bind(org.kodein.di.TypesKt.TT(new TransferCynoVoRepositoryRef().getSuperType()), null, null).with(new org.kodein.di.bindings.Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new TransferCynoVoRepositoryImplRef().getSuperType()), null, true, TransferCynoVoRepositoryFactory.instance));
        // importOnce skips CynoVoModule if it is already imported, so this module and
        // TransferUiModuleConfig can both ask for it under TransferModuleConfig without a
        // duplicate-binding clash.
        builder.importOnce(CynoVoModule.module, false);
        return kotlin.Unit.INSTANCE;
    }
}
