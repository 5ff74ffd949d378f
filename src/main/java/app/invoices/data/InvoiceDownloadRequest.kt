/*
 * Request made of a download path and headers, built from an Invoice by a Builder.
 */
package app.invoices.data

import com.orange.omnis.library.invoices.domain.Invoice

data class InvoiceDownloadRequest(
        val path: String,
        val headers: Map<String, String>
) {

    interface Builder {

        fun withInvoice(invoice: Invoice): Builder
        fun build(): InvoiceDownloadRequest
    }
}
