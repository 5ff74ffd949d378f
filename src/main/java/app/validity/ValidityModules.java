/*
 * Kodein module named validityDomainModule, whose bindings are applied by
 * ValidityModules$Bindings.INSTANCE.
 */
package app.validity;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class ValidityModules {

    @NotNull
    public static final Kodein.Module validityModule = new Kodein.Module("validityDomainModule", false,
            "", ValidityModules$Bindings.INSTANCE);
}
