package app.cynovo.data;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * The properties indices 0, 1 and 2 are used by the repository factory, the HTTP client factory
 * and the API lookup. Reordering them breaks that pairing.
 */
public final class CynoVoModule {
    public static final z.y.k[] properties = {z.u.c.z_2.d(new z.u.c.q(CynoVoModule.class, "omnisConfiguration", "<v#0>", 1)),
            z.u.c.z_2.d(new z.u.c.q(CynoVoModule.class, "omnisConfiguration", "<v#1>", 1)),
            z.u.c.z_2.d(new z.u.c.q(CynoVoModule.class, "apiHttpClient", "<v#2>", 1))};
    /**
     * The named module whose bindings CynoVoModuleBuilder declares.
     */
    @NotNull
    public static final Kodein.e_2 module = new Kodein.e_2("cynoVoDataModule", false, null, CynoVoModuleBuilder.INSTANCE, 6);
}
