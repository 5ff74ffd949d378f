package app.ads.format;

import androidx.lifecycle.Observer;

/** Refreshes the view model whenever the observed task state changes. */
public final class InvoicesViewModelObserver implements Observer {
    public final InvoicesViewModel viewModel;

    public InvoicesViewModelObserver(InvoicesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is ignored. Every emission, repeats included, calls loadInvoices.
        this.viewModel.loadInvoices();
    }
}
