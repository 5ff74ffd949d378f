/*
 * Exposes the contact UI module, named uiContactModule, filled by UiContactModuleDefinition;
 * ContactModuleDefinition imports it.
 */
package app.contact.list;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * Module of Contact UI Injected
 */
public final class UiContactModule {
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("uiContactModule", false, "", UiContactModuleDefinition.instance);
}
