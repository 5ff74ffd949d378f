package app.transfer.cynovo.impl;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * CynoVoApiProvider reads delegatedProperties by index 0, so keep that entry first when
 * adding others.
 */
public final class TransferCynoVoDi {

    // Metadata of the delegated "apiHttpClient" lookup used by CynoVoApiProvider
    public static final KProperty[] delegatedProperties =
            {Reflection.property0(new PropertyReference0Impl(TransferCynoVoDi.class, "apiHttpClient", "<v#0>", 1))};

    /**
     * Resolving the API requires a container that also binds CynoVoHttpClient under
     * "omHttpClient".
     */
    @NotNull
    public static final Kodein.Module module =
            new Kodein.Module("transferCynoVoDataModule", false, "",
                    TransferCynoVoDiModuleInit.INSTANCE);

}
