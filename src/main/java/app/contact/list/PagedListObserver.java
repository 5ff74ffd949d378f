package app.contact.list;

import w.p.u_2;

/**
 * Observes the list of contacts and submits every new list to the differ of the contact adapter.
 */
public final class PagedListObserver<T> implements u_2 {
    public final ContactListFragment fragment;

    public PagedListObserver(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Object value) {
        w.s.g pagedList = (w.s.g) value;
        w.s.a differ = ContactListFragment.getContactAdapter(this.fragment).differ;
        if (pagedList != null) {
            // The j() value of the first list is kept, and a later list with a different value is
            // rejected while one is shown or pending.
            if (differ.f == null && differ.g == null) {
                differ.e = pagedList.j();
            } else if (pagedList.j() != differ.e) {
                throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
            }
        }
        // The counter goes up on every submission, even for the list already shown, and the
        // background diff gets the value from its own submission.
        int generation = ++differ.h;
        w.s.g current = differ.f;
        // Resubmitting the current list only bumps the counter and runs the empty check below.
        if (pagedList != current) {
            w.s.g snapshot = differ.g;
            w.s.g previous = snapshot != null ? snapshot : current;
            if (pagedList == null) {
                // clear the shown list
                int count = differ.a();
                w.s.g currentList = differ.f;
                if (currentList != null) {
                    currentList.r(differ.i);
                    differ.f = null;
                } else if (differ.g != null) {
                    differ.g = null;
                }
                // differ.a() was read before f and g were cleared.
                differ.a_4.a(0, count);
                differ.b(previous, null, null);
            } else if (current == null && snapshot == null) {
                // first list: insert everything
                differ.f = pagedList;
                pagedList.b(null, differ.i);
                differ.a_4.c(0, pagedList.size());
                differ.b(null, pagedList, null);
            } else {
                // diff the snapshots in the background
                if (current != null) {
                    current.r(differ.i);
                    w.s.g currentList = differ.f;
                    // A list for which l() is false is wrapped in w.s.m first, and f is cleared.
                    // This is the state the check below requires.
                    differ.g = !currentList.l() ? new w.s.m<>(currentList) : currentList;
                    differ.f = null;
                }
                w.s.g oldSnapshot = differ.g;
                if (oldSnapshot == null || differ.f != null) {
                    throw new IllegalStateException("must be in snapshot state to diff");
                }
                w.s.g newSnapshot = pagedList.l() ? pagedList : new w.s.m<>(pagedList);
                differ.b.a.execute(new w.s.b(differ, oldSnapshot, newSnapshot, generation, pagedList, null));
            }
        }
        // An empty new list sets the view model's selectedIndex to null.
        if (pagedList.isEmpty()) {
            this.fragment.getViewModel().selectedIndex.j(null);
        }
    }
}
