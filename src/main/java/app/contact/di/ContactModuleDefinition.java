package app.contact.di;

import app.contact.list.UiContactModule;

import org.kodein.di.Kodein;

import u.a.a.a;
import u.a.a.l0;
import u.a.a.n0;
import u.a.a.u0.n;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Module definition of Contact Injected
 */
public final class ContactModuleDefinition extends k implements l {
    @Override
    public Object y(Object o) {
        Kodein.b builder = (Kodein.b) o;
        i.f(builder, "$receiver");
        // ContactRepository is the requested type, while ContextProvider produces
        // ContactRepositoryImpl instances for it.
        l0 repositoryToken = new ContactUiStateTypeToken();
        Kodein.b.b_2 binder = builder.h(a.a(repositoryToken.a), null, null);
        ContextProvider provider = ContextProvider.instance;
        n0 contextType = builder.b();
        l0 implementationToken = new ContactDetailsTypeToken();
        binder.a(new n(contextType, a.a(implementationToken.a), provider));
        // uiContactModule is added through this same builder, so the list view model and fragment
        // bindings come with this module.
        Kodein.e_2 uiModule = UiContactModule.module;
        builder.g(uiModule, false);
        return z.n.a;
    }

    public static final ContactModuleDefinition instance = new ContactModuleDefinition();

    public ContactModuleDefinition() {
        super(1);
    }
}
