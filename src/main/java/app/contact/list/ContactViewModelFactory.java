/*
 * Builds a new ContactListViewModel for each retrieval of the tagged view model binding, passing
 * it the ContactRepository resolved from the container.
 */
package app.contact.list;

import app.contacts.repository.ContactRepository;

import org.kodein.di.TypesKt;
import org.kodein.di.TypeReference;
import org.kodein.di.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactViewModelFactory extends Lambda implements Function1 {
    public ContactViewModelFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        org.kodein.di.DKodein directKodein = receiver.getDkodein();
        TypeReference repositoryToken = new ContactRepositoryTypeToken();
        // Resolves the untagged ContactRepository binding, which ContactModuleDefinition supplies;
        // without it the lookup fails and no view model is created.
        return new ContactListViewModel((ContactRepository)directKodein.Instance(TypesKt.TT(repositoryToken.getSuperType()), null));
    }

    public static final ContactViewModelFactory instance = new ContactViewModelFactory();
}
