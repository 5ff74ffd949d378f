package app.topup.data;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import z.u.c.q;
import z.u.c.z_2;
import z.y.k;

public final class TopupCynoVoModule {
    // Property reference for the delegated "apiHttpClient" local used in CynoVoApiFactory.
    public static final k[] delegates = {z_2.d(new q(TopupCynoVoModule.class, "apiHttpClient", "<v#0>", 1))};
    /**
     * Module "topupCynoVoDataModule". Its bindings come only from ModuleBindings.INSTANCE.
     */
    @NotNull
    public static final Kodein.e_2 topupCynoVoDataModule = new Kodein.e_2("topupCynoVoDataModule", false, null, ModuleBindings.INSTANCE, 6);
}
