package app.contact.list;

import org.kodein.di.Kodein;

import u.a.a.a;
import u.a.a.l0;
import u.a.a.n0;
import u.a.a.u0.n;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

public final class UiContactModuleDefinition extends k implements l {


    public UiContactModuleDefinition() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        Kodein.b builder = (Kodein.b) o;
        i.f(builder, "$receiver");
        // The view model binding is tagged with the class name, so a lookup must pass that same
        // tag. The fragment binding below has no tag.
        String tag = ContactListViewModel.class.getName();
        l0 viewModelToken = new ContactViewModelTypeToken();
        Kodein.b.b_2 viewModelBinder = builder.h(a.a(viewModelToken.a), tag, null);
        ContactViewModelFactory viewModelFactory = ContactViewModelFactory.instance;
        n0 viewModelContext = builder.b();
        // Two different token classes both carry ContactListViewModel, one for the requested type
        // and one for the produced type.
        l0 viewModelTypeToken = new ContactViewModelAltTypeToken();
        viewModelBinder.a(new n(viewModelContext, a.a(viewModelTypeToken.a), viewModelFactory));
        l0 fragmentToken = new ContactFragmentTypeToken();
        Kodein.b.b_2 fragmentBinder = builder.h(a.a(fragmentToken.a), null, null);
        ContactFragmentFactory fragmentFactory = ContactFragmentFactory.instance;
        n0 fragmentContext = builder.b();
        l0 fragmentTypeToken = new ContactFragmentProviderTypeToken();
        // The fragment is bound to its own type and produced by ContactFragmentFactory.
        fragmentBinder.a(new n(fragmentContext, a.a(fragmentTypeToken.a), fragmentFactory));
        return z.n.a;
    }

    public static final UiContactModuleDefinition instance = new UiContactModuleDefinition();

}
