package app.invoices.data

import com.orange.omnis.library.invoices.domain.Invoice

// Orders invoices by start period, most recent first
class InvoiceStartDateComparator<T> : Comparator<T> {

    /**
     * Arguments are swapped for descending order; non-Invoice elements throw ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as Invoice).startPeriod, (o1 as Invoice).startPeriod)
}
