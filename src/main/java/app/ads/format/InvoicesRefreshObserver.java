/*
 * Discards the emitted value and, on every emission including repeats, asks the fragment to redo
 * its list with updateList.
 */
package app.ads.format;

import androidx.lifecycle.Observer;

public final class InvoicesRefreshObserver implements Observer {
    public final InvoicesListFragment fragment;

    public InvoicesRefreshObserver(InvoicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        this.fragment.updateList();
    }
}
