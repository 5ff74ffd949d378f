package app.contact.list;

import java.util.List;
import java.util.Objects;

import w.p.u_2;

import z.u.c.i;

/**
 * Observer which passes the index list to the contact adapter.
 */
public final class IndexListObserver<T> implements u_2 {
    public final ContactListFragment fragment;

    public IndexListObserver(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object value) {
        List list = (List) value;
        ContactListAdapter adapter = ContactListFragment.getContactAdapter(this.fragment);
        i.e(list, "it");
        // Fails with NullPointerException before the index list is touched if the fragment has no
        // adapter.
        Objects.requireNonNull(adapter);
        // The whole list is replaced, so an empty value leaves the adapter with no index entries.
        adapter.indexList.clear();
        adapter.indexList.addAll(list);
    }
}
