package app.transfer.cynovo.impl;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import z.u.c.q;
import z.u.c.z_2;
import z.y.KProperty;

/**
 * CynoVoApiProvider reads delegatedProperties by index 0, so keep that entry first when
 * adding others.
 */
public final class TransferCynoVoDi {

    // Metadata of the delegated "apiHttpClient" lookup used by CynoVoApiProvider
    public static final KProperty[] delegatedProperties =
            {z_2.d(new q(TransferCynoVoDi.class, "apiHttpClient", "<v#0>", 1))};

    /**
     * Resolving the API requires a container that also binds CynoVoHttpClient under
     * "omHttpClient".
     */
    @NotNull
    public static final Kodein.Module module =
            new Kodein.Module("transferCynoVoDataModule", false, null,
                    TransferCynoVoDiModuleInit.INSTANCE, 6);

}
