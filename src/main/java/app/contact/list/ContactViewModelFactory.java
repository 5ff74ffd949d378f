package app.contact.list;

import app.contacts.repository.ContactRepository;

import u.a.a.a;
import u.a.a.l0;
import u.a.a.u0.j;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

public final class ContactViewModelFactory extends k implements l {
    public ContactViewModelFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.k receiver = (j) o;
        i.f(receiver, "$receiver");
        u.a.a.l directKodein = receiver.d();
        l0 repositoryToken = new ContactUiStateRefTypeToken();
        // Each call resolves ContactRepository and builds a new view model with it.
        return new ContactListViewModel((ContactRepository)directKodein.a(a.a(repositoryToken.a), null));
    }

    public static final ContactViewModelFactory instance = new ContactViewModelFactory();
}
