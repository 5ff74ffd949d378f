/*
 * Holds the Kodein module that installs the top-up bindings, plus the property metadata
 * TopupApiFactory passes when it resolves its delegated client.
 */
package topup.api;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TopupDi {
    // Property metadata for the delegated api client resolved in TopupApiFactory
    public static final kotlin.reflect.KProperty[] delegatedProperties = {Reflection.property0(new PropertyReference0Impl(TopupDi.class, "apiHttpClient", "<v#0>", 1))};
    /**
     * Importing this module into a container runs TopupModuleInit against that container's
     * builder.
     */
    @NotNull
    public static final Kodein.Module topupDataModule = new Kodein.Module("topupDataModule", false, "", TopupModuleInit.INSTANCE);
}
