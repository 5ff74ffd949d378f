/*
 * Fills the transfer UI Kodein module. It binds TransferOMViewModel to a provider and binds
 * IntWrapperRef, TransferOMMicroAppItemRef and LoadingFlagRef to shared singletons, and it imports
 * CynoVoModule and ContactModule once. Each binding pairs a Ref type, which is the key callers
 * resolve, with an InstanceRef type that names what the factory builds.
 */
package app.mobile.features.transfer.mobilemoney;

import org.kodein.di.Kodein;

import app.contact.di.ContactModule;
import app.cynovo.data.CynoVoModule;

public final class TransferUiModuleConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferUiModuleConfig INSTANCE = new TransferUiModuleConfig();

    public TransferUiModuleConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        // Unlike the three bindings below, this one is built with org.kodein.di.bindings.Provider and without
        // builder.d(). Its factory, TransferViewModelFactory, expects a org.kodein.di.bindings.NoArgBindingKodein receiver.
        builder.Bind(org.kodein.di.TypesKt.TT(new TransferViewModelRef().getSuperType()), null, null).with(new org.kodein.di.bindings.Provider(builder.getContextType(), org.kodein.di.TypesKt.TT(new TransferViewModelInstanceRef().getSuperType()), TransferViewModelFactory.INSTANCE));
        // importOnce skips this if TransferDomainModuleConfig already imported CynoVoModule, so it
        // adds no second set of bindings.
        builder.importOnce(CynoVoModule.module, false);
        // As a Singleton, IntWrapperFactory runs once, and later lookups get that same IntWrapper.
        builder.Bind(org.kodein.di.TypesKt.TT(new IntWrapperRef().getSuperType()), null, null).with(new org.kodein.di.bindings.Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new IntWrapperInstanceRef().getSuperType()), null, true, IntWrapperFactory.INSTANCE));
        builder.Bind(org.kodein.di.TypesKt.TT(new TransferOMMicroAppItemRef().getSuperType()), null, null).with(new org.kodein.di.bindings.Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new TransferOMMicroAppItemInstanceRef().getSuperType()), null, true, TransferOMMicroAppItemFactory.INSTANCE));
        builder.importOnce(ContactModule.module, false);
        // Callers resolve LoadingFlagRef, and all of them share the one MutableLoadingFlag this
        // factory builds.
        builder.Bind(org.kodein.di.TypesKt.TT(new LoadingFlagRef().getSuperType()), null, null).with(new org.kodein.di.bindings.Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new MutableLoadingFlagRef().getSuperType()), null, true, MutableLoadingFlagFactory.INSTANCE));
        return kotlin.Unit.INSTANCE;
    }
}
