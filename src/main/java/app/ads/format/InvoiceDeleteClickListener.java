package app.ads.format;

import android.view.View;

import com.orange.omnis.library.invoices.domain.Invoice;

/** Hands the tapped invoice over to the adapter's click stream. */
public final class InvoiceDeleteClickListener implements View.OnClickListener {
    /**
     * The invoice is final, so a click reports the invoice given at construction.
     */
    public final InvoicesAdapter navigator;

    public final Invoice invoice;

    public InvoiceDeleteClickListener(
            InvoicesAdapter navigator, Invoice invoice) {
        this.navigator = navigator;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View view) {
        this.navigator.getListener().onInvoiceClicked(this.invoice);
    }
}
