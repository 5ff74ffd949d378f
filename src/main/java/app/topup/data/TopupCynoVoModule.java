package app.topup.data;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TopupCynoVoModule {
    // Property reference for the delegated "apiHttpClient" local used in CynoVoApiFactory.
    public static final kotlin.reflect.KProperty[] delegates = {Reflection.property0(new PropertyReference0Impl(TopupCynoVoModule.class, "apiHttpClient", "<v#0>", 1))};
    /**
     * Module "topupCynoVoDataModule". Its bindings come only from ModuleBindings.INSTANCE.
     */
    @NotNull
    public static final Kodein.Module topupCynoVoDataModule = new Kodein.Module("topupCynoVoDataModule", false, "", ModuleBindings.INSTANCE);
}
