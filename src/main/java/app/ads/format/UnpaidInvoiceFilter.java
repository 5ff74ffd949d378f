/*
 * Returns a Boolean, true only for the statuses UNPAID and PARTIALLY_PAID, so it can serve as a
 * predicate in a mapping. The two-status list is built anew on each call.
 */
package app.ads.format;

import androidx.arch.core.util.Function;

import com.orange.omnis.library.invoices.domain.Invoice;

/** Tells whether an invoice is unpaid or only partially paid. */
public final class UnpaidInvoiceFilter implements Function {
    public static final UnpaidInvoiceFilter INSTANCE = new UnpaidInvoiceFilter();

    @Override
    public final Object apply(Object obj) {
        Invoice invoice = (Invoice) obj;
        return kotlin.collections.CollectionsKt.listOf(new Invoice.InvoiceStatus[]{Invoice.InvoiceStatus.UNPAID, Invoice.InvoiceStatus.PARTIALLY_PAID})
                .contains(invoice.status);
    }
}
