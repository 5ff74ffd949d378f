package app.contact.list;

import android.view.View;

import app.contacts.repository.Contact;
import app.contacts.repository.PhoneNumber;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the current filter text as the selected number, wrapped in a contact
 * with an empty name, to the number selected listener of the fragment.
 */
public final class AddNumberClickListener implements View.OnClickListener {
    public final ContactListFragment fragment;

    public AddNumberClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String filter = this.fragment.currentFilter;
        // Nothing happens while the filter is null, but an empty filter string still goes through.
        if (filter != null) {
            Object companion = Contact.Companion;
            String name = "";
            Intrinsics.checkNotNullParameter("", "name");
            Intrinsics.checkNotNullParameter(filter, "phoneNumber");
            // The raw filter text becomes the number, with no label and type 0.
            PhoneNumber phoneNumber = new PhoneNumber(filter, null, 0);
            List numbers = CollectionsKt.listOf(phoneNumber);
            // The contact has an empty name and a single number, and the filter text is also
            // passed separately as the selected number.
            Contact contact = new Contact(null, name, null, null, 0L, numbers);
            this.fragment.numberSelectedListener.invoke(filter, contact);
        }

    }
}
