/*
 * Sorts invoices by start period, latest first, by comparing the arguments in reverse order; any
 * element that is not an Invoice throws on the cast.
 */
package app.invoices.sort

import com.orange.omnis.library.invoices.domain.Invoice
import java.util.Comparator

internal class InvoiceStartDateComparator<in T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int =
            compareValues((o2 as Invoice).startPeriod, (o1 as Invoice).startPeriod)
}
