package app.contact.list;

import u.a.a.u0.j;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

public final class ContactFragmentFactory extends k implements l {
    public ContactFragmentFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        i.f((j) o, "$receiver");
        // Each call returns a new ContactListFragment, and nothing is resolved from the receiver.
        return new ContactListFragment();
    }

    public static final ContactFragmentFactory instance = new ContactFragmentFactory();
}
