/*
 * Ignores the emitted value: every emission, repeats included, makes the fragment rebuild its list
 * through updateList.
 */
package app.ads.format;

import androidx.lifecycle.Observer;

public final class InvoicesListObserver implements Observer {
    public final InvoicesListFragment fragment;

    public InvoicesListObserver(InvoicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        this.fragment.updateList();
    }
}
