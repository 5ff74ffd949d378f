/*
 * Holds the Kodein module named "norleNorModule", whose bindings NorleNorModuleBuilder declares.
 * It also holds the property metadata that ProviderFactory passes to provideDelegate when it
 * resolves the settings.
 */
package analytics.provider;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NorleNorModule {
    public static final KProperty[] configProperties = {Reflection.property0(new PropertyReference0Impl(NorleNorModule.class, "omnisConfiguration", "<v#0>", 1))};

    @NotNull
    public static final Kodein.Module module = new Kodein.Module("norleNorModule", false, "", NorleNorModuleBuilder.instance);
}
