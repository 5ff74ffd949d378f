package app.ads.format;

import androidx.lifecycle.Observer;

import kotlin.collections.EmptyList;

import java.util.List;

/** Passes the invoices to the graph, an empty list when there are none. */
public final class InvoicesGraphObserver implements Observer {
    public final InvoicesGraphFragment fragment;

    public InvoicesGraphObserver(InvoicesGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // A null emission becomes EmptyList, so setInvoices never receives null.
        List list = (List) object;
        this.fragment.getBinding().graphInvoices
                .setInvoices(list == null ? EmptyList.INSTANCE : list);
    }
}
