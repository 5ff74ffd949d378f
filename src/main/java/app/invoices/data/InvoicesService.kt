/*
 * Contract for loading invoices by plan: loadInvoices may first give cached invoices to onCache
 * and then reports the final outcome to onComplete.
 */
package app.invoices.data

import com.orange.omnis.library.invoices.domain.Invoice

interface InvoicesService {

    fun loadInvoices(planId: String,
                     startYearMonth: Int?,
                     onCache: (List<Invoice>) -> Unit,
                     onComplete: (Result<List<Invoice>>) -> Unit)

    fun loadInvoice(planId: String,
                    invoiceId: String,
                    onComplete: (Result<Invoice>) -> Unit)
}
