package app.validity;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class ValidityModules {

    /**
     * Module named validityDomainModule whose bindings are declared in ValidityModules$Bindings.
     */
    @NotNull
    public static final Kodein.e_2 validityModule = new Kodein.e_2("validityDomainModule", false,
            null, ValidityModules$Bindings.INSTANCE, 6);
}
