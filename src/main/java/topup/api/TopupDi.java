package topup.api;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import z.u.c.q;
import z.u.c.z_2;
import z.y.k;

public final class TopupDi {
    // Property metadata for the delegated api client resolved in TopupApiFactory
    public static final k[] delegatedProperties = {z_2.d(new q(TopupDi.class, "apiHttpClient", "<v#0>", 1))};
    /**
     * Its bindings are declared in TopupModuleInit, which receives this module's Kodein.Builder.
     */
    @NotNull
    public static final Kodein.Module topupDataModule = new Kodein.Module("topupDataModule", false, null, TopupModuleInit.INSTANCE, 6);
}
