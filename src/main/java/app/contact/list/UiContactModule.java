package app.contact.list;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * Module of Contact UI Injected
 */
public final class UiContactModule {
    /**
     * ContactModuleDefinition includes this module, and its bindings come from
     * UiContactModuleDefinition.
     */
    @NotNull
    public static final Kodein.e_2 module = new Kodein.e_2("uiContactModule", false, null, UiContactModuleDefinition.instance, 6);
}
