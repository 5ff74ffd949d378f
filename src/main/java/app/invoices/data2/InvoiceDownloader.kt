/*
 * Builds an invoice download request once withInvoice has set the invoice: the path depends on the
 * URL type, and auth headers for the base URL's host are combined with the fixed headers.
 */
package app.invoices.data2

import android.net.Uri
import app.invoices.data.InvoiceDownloadRequest
import app.user.UserSession
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.Url
import eden.client.InterceptorRouter
import timber.log.Timber
import java.util.Locale

class InvoiceDownloader(
    private val baseUrl: String,
    private val queryParameters: Map<String, String>,
    private val headers: Map<String, String>,
    private val edenAuthInterceptor: InterceptorRouter,
    private val userService: UserSession
) : InvoiceDownloadRequest.Builder {

    private var invoice: Invoice? = null

    override fun build(): InvoiceDownloadRequest {
        // Calling build before withInvoice throws IllegalStateException; an invoice without a URL
        // throws UnsupportedOperationException.
        val invoice = invoice ?: throw IllegalStateException()
        val url = invoice.invoiceUrl ?: throw UnsupportedOperationException()
        val downloadPath = when (url.type) {
            Url.UrlType.WEB_VIEW -> {
                // The language comes from the session's preferred locale, or else the device
                // default, and is sent upper-cased, so en becomes EN.
                val localeLang = userService.preferredLocaleLiveData
                    .value
                    ?.language
                    ?: Locale.getDefault().language
                // Example: parameters {a=1} give a=1&language=EN; with no query parameters the
                // string starts with &, as in path?&language=EN.
                val params = queryParameters.entries.joinToString("&", transform = EntryToQueryParam)
                    .plus("&language=${localeLang.uppercase(Locale.ROOT)}")
                "${url.path}?$params"
            }
            // API paths are used as they are; FILE, UNKNOWN and any other type throw.
            Url.UrlType.API -> url.path
            else -> throw UnsupportedOperationException()
        }
        Timber.d("Invoice download path = $downloadPath")
        val interceptedHeaders = edenAuthInterceptor
            .get(Uri.parse(baseUrl).host)
            ?.headers
            .orEmpty()
        // When a header name appears in both maps, the fixed header wins, because map plus keeps
        // the right-hand value.
        return InvoiceDownloadRequest(downloadPath, interceptedHeaders + headers)
    }
    override fun withInvoice(invoice: Invoice): InvoiceDownloadRequest.Builder = apply {
        this.invoice = invoice
    }
}
