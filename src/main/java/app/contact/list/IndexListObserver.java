/*
 * Copies each new section index list emitted by the observed data into the fragment's contact
 * adapter.
 */
package app.contact.list;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer which passes the index list to the contact adapter.
 */
public final class IndexListObserver<T> implements Observer {
    public final ContactListFragment fragment;

    public IndexListObserver(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        ContactListAdapter adapter = ContactListFragment.getContactAdapter(this.fragment);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Throws when the fragment has no adapter yet; a null emitted list already fails the check
        // above.
        Objects.requireNonNull(adapter);
        adapter.sections.clear();
        adapter.sections.addAll(list);
    }
}
