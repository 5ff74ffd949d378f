/*
 * Each listener is bound to one row's invoice. A tap forwards that invoice to the listener the
 * adapter returns from getListener at the moment of the click.
 */
package app.ads.format;

import android.view.View;

import com.orange.omnis.library.invoices.domain.Invoice;

/** Hands the tapped invoice over to the adapter's click stream. */
public final class InvoiceClickListener implements View.OnClickListener {
    public final InvoicesAdapter adapter;

    public final Invoice invoice;

    public InvoiceClickListener(
            InvoicesAdapter adapter, Invoice invoice) {
        this.adapter = adapter;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getListener().onInvoiceClicked(this.invoice);
    }
}
