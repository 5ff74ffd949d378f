/*
 * Contract for invoice data: findInvoices synchronously returns a possibly null list that
 * InvoicesServiceImpl uses as cached data, while both fetch methods send their outcome later
 * through onComplete callbacks.
 */
package app.invoices.data

import com.orange.omnis.library.invoices.domain.Invoice

interface InvoicesRepository {

    fun findInvoices(userId: String, msisdn: String?, planId: String, startYearMonth: Int?): List<Invoice>?

    fun fetchInvoice(
            userId: String,
            msisdn: String?,
            planId: String,
            invoiceId: String,
            onComplete: (Result<Invoice>) -> Unit)

    fun fetchInvoicesAsync(
            userId: String,
            msisdn: String?,
            planId: String,
            startYearMonth: Int?,
            onComplete: (Result<List<Invoice>>) -> Unit)
}
