package analytics.provider;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import z.u.c.Reflection;
import z.y.KProperty;

public final class NorleNorModule {
    /**
     * Holds the "omnisConfiguration" property that ProviderFactory reads DashboardSettings
     * through.
     */
    public static final KProperty[] configProperties = {Reflection.d(new z.u.c.q(NorleNorModule.class, "omnisConfiguration", "<v#0>", 1))};

    @NotNull
    public static final Kodein.Module module = new Kodein.Module("norleNorModule", false, null, NorleNorModuleBuilder.instance, 6);
}
