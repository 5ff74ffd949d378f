package app.contact.list;

import android.view.View;

import app.contacts.repository.Contact;

/**
 * Class to forward the click action on a contact in the contactlist to the correct
 * handling method of the ContactListAdapter.
 */
public final class ContactEntryClickListener implements View.OnClickListener {

    public final ContactListAdapter.ContactViewHolder holder;
    public final Contact entry;

    /**
     * Class to forward the click action on a contact in the contactlist to the correct
     * handling method of the ContactListAdapter.
     */
    public ContactEntryClickListener(ContactListAdapter.ContactViewHolder holder, Contact entry, Contact boundContact, String text) {
        this.holder = holder;
        this.entry = entry;
    }

    /**
     * Dispatch a click on a contact to the adapters onContactSelected function.
     */
    @Override
    public final void onClick(View view) {
        // It forwards the entry captured at construction, not whatever the holder shows when the
        // click happens.
        this.holder.getAdapter().getOnContactSelected().invoke(
                this.entry
        );
    }
}
