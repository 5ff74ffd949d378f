/*
 * Fills a Kodein builder for the contact feature: it binds ContactRepository to a provider that
 * builds ContactRepositoryImpl, then imports the UI contact module so that module's bindings land
 * in the same container.
 */
package app.contact.di;

import app.contact.list.UiContactModule;

import org.kodein.di.Kodein;

import org.kodein.di.TypesKt;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Module definition of Contact Injected
 */
public final class ContactModuleDefinition extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // ContactRepository is the requested type, while ContactRepositoryProvider produces
        // ContactRepositoryImpl instances for it.
        TypeReference repositoryToken = new ContactRepositoryTypeToken();
        // Untagged binding with no override flag; the bound type is the token's generic argument,
        // read at runtime.
        Kodein.Builder.TypeBinder binder = builder.Bind(TypesKt.TT(repositoryToken.getSuperType()), null, null);
        ContactRepositoryProvider provider = ContactRepositoryProvider.instance;
        TypeToken contextType = builder.getContextType();
        TypeReference implementationToken = new ContactRepositoryImplTypeToken();
        // A provider binding runs ContactRepositoryProvider on each retrieval, so every lookup
        // gets a new ContactRepositoryImpl.
        binder.with(new Provider(contextType, TypesKt.TT(implementationToken.getSuperType()), provider));
        Kodein.Module uiModule = UiContactModule.module;
        // The UI module's view model factory looks up ContactRepository, which this builder binds
        // above; false disallows overriding bindings.
        builder.importAll(new Kodein.Module[]{uiModule}, false);
        return kotlin.Unit.INSTANCE;
    }

    public static final ContactModuleDefinition instance = new ContactModuleDefinition();

    public ContactModuleDefinition() {
        super(1);
    }
}
