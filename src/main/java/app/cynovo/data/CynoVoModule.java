/*
 * Holds the cynoVoDataModule Kodein module and the property metadata its factories pass to
 * provideDelegate. CynoVoUniverseImplFactory uses properties[0], CynoVoHttpClientFactory uses [1],
 * and HttpApiClientLookup uses [2].
 */
package app.cynovo.data;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class CynoVoModule {
    /**
     * The factories index this array by position, so reordering or inserting entries gives each
     * lazy lookup different metadata.
     */
    public static final kotlin.reflect.KProperty[] properties = {kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(CynoVoModule.class, "omnisConfiguration", "<v#0>", 1)),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(CynoVoModule.class, "omnisConfiguration", "<v#1>", 1)),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(CynoVoModule.class, "apiHttpClient", "<v#2>", 1))};
    /**
     * The named module whose bindings CynoVoModuleBuilder declares.
     */
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("cynoVoDataModule", false, "", CynoVoModuleBuilder.INSTANCE);
}
