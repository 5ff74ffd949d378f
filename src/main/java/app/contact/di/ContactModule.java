/*
 * Exposes the contact dependency module, named contactModule, whose bindings come from running
 * ContactModuleDefinition.
 */
package app.contact.di;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * Module of Contact Injected
 */
public final class ContactModule {
    @NotNull
    public static final Kodein.Module module = new Kodein.Module(
            "contactModule", false, "", ContactModuleDefinition.instance
    );
}
