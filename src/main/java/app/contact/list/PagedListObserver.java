package app.contact.list;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/**
 * Observes the list of contacts and submits every new list to the differ of the contact adapter.
 */
public final class PagedListObserver<T> implements Observer {
    public final ContactListFragment fragment;

    public PagedListObserver(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PagedList pagedList = (PagedList) value;
        // The adapter's AsyncPagedListDiffer keeps the first list's contiguity, rejects a mixed
        // list, and diffs snapshots in the background.
        ContactListFragment.getContactAdapter(this.fragment).submitList(pagedList);
        // An empty new list sets the view model's currentSection to null.
        if (pagedList.isEmpty()) {
            this.fragment.getViewModel().getCurrentSection().setValue(null);
        }
    }
}
