/*
 * Static predicates on an Invoice that check its payment status, whether its start period falls in
 * the current month, and the sign of its price.
 */
package app.invoice.util;

import com.orange.omnis.library.invoices.domain.Invoice;

import java.util.Calendar;
import java.util.Date;

import app.network.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class InvoiceExtensionsKt {
    /**
     * True for an unpaid or partially paid invoice outside the current month. An invoice with no
     * start period counts as outside, so an unpaid one without a date is overdue.
     */
    public static final boolean isOverdue(@NotNull Invoice invoice) {
        Intrinsics.checkNotNullParameter(invoice, "<this>");
        return !isInCurrentMonth(invoice) && (invoice.status == Invoice.InvoiceStatus.PARTIALLY_PAID || invoice.status == Invoice.InvoiceStatus.UNPAID);
    }

    public static final boolean isInCurrentMonth(@NotNull Invoice invoice) {
        Intrinsics.checkNotNullParameter(invoice, "<this>");
        Date date = invoice.startPeriod;
        Boolean sameMonth = null;
        if (date != null) {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar invoiceCalendar = ExtensionsKt.toCalendar(date);
            // Field 1 is Calendar.YEAR and field 2 is Calendar.MONTH, so the start period must
            // match both today's year and today's month.
            sameMonth = Boolean.valueOf(invoiceCalendar.get(1) == currentCalendar.get(1) && invoiceCalendar.get(2) == currentCalendar.get(2));
        }
        // A null date leaves sameMonth null, which is not equal to TRUE, so the result is false.
        return Intrinsics.areEqual(sameMonth, Boolean.TRUE);
    }

    public static final boolean hasNonNegativePrice(@NotNull Invoice invoice) {
        Intrinsics.checkNotNullParameter(invoice, "<this>");
        // Zero counts: a price of 0.0 passes, while -0.01 does not.
        return invoice.price.value >= 0.0d;
    }

    /** An invoice is payable while it is unpaid or partially paid. */
    public static final boolean isPayable(@NotNull Invoice invoice) {
        Intrinsics.checkNotNullParameter(invoice, "<this>");
        return invoice.status == Invoice.InvoiceStatus.UNPAID || invoice.status == Invoice.InvoiceStatus.PARTIALLY_PAID;
    }
}
