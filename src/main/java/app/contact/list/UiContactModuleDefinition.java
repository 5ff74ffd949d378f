/*
 * Registers the contact list's view model and fragment in a Kodein builder as provider bindings,
 * so each retrieval builds a new instance. The view model binding is tagged, while the fragment
 * binding is not.
 */
package app.contact.list;

import org.kodein.di.Kodein;

import org.kodein.di.TypesKt;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UiContactModuleDefinition extends Lambda implements Function1 {


    public UiContactModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // The tag is the view model's fully qualified class name; retrieving ContactListViewModel
        // needs this same tag, and an untagged request will not match.
        String tag = ContactListViewModel.class.getName();
        TypeReference viewModelToken = new ContactViewModelTypeToken();
        Kodein.Builder.TypeBinder viewModelBinder = builder.Bind(TypesKt.TT(viewModelToken.getSuperType()), tag, null);
        ContactViewModelFactory viewModelFactory = ContactViewModelFactory.instance;
        TypeToken viewModelContext = builder.getContextType();
        TypeReference viewModelTypeToken = new ContactViewModelAltTypeToken();
        // ContactViewModelFactory pulls ContactRepository from the container at creation, so that
        // binding must be present wherever this module is used.
        viewModelBinder.with(new Provider(viewModelContext, TypesKt.TT(viewModelTypeToken.getSuperType()), viewModelFactory));
        TypeReference fragmentToken = new ContactFragmentTypeToken();
        Kodein.Builder.TypeBinder fragmentBinder = builder.Bind(TypesKt.TT(fragmentToken.getSuperType()), null, null);
        ContactFragmentFactory fragmentFactory = ContactFragmentFactory.instance;
        TypeToken fragmentContext = builder.getContextType();
        TypeReference fragmentTypeToken = new ContactFragmentProviderTypeToken();
        // ContactFragmentFactory ignores the container and returns a bare ContactListFragment.
        fragmentBinder.with(new Provider(fragmentContext, TypesKt.TT(fragmentTypeToken.getSuperType()), fragmentFactory));
        return kotlin.Unit.INSTANCE;
    }

    public static final UiContactModuleDefinition instance = new UiContactModuleDefinition();

}
