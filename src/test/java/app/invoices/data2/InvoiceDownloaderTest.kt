package app.invoices.data2

import android.app.Application
import app.invoices.data.InvoicesServiceTest
import com.orange.omnis.domain.user.User
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.Url
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the request that downloads an invoice file: a web-view URL gets the configured query
 * parameters and the upper-cased language, an API URL is kept as is, and the headers are the
 * eden host's auth headers plus the configured ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceDownloaderTest {
    private val session = InvoicesServiceTest.FakeSession(User(id = "u1"))
    private val router = InterceptorRouter(mutableMapOf("127.0.0.1" to HeaderInterceptor(mapOf("Cookie" to "wassup=abc"))))

    private fun downloader() = InvoiceDownloader(
        baseUrl = "http://127.0.0.1:8480/eden/ExposeV1",
        queryParameters = mapOf("appVersion" to "1.0"),
        headers = mapOf("User-Agent" to "test"),
        edenAuthInterceptor = router,
        userService = session
    )

    @Test
    fun aWebViewInvoiceGetsParametersAndLanguage() {
        val invoice = Invoice(number = "42", invoiceUrl = Url("http://127.0.0.1:8480/eden/ExposeV1/invoices/42/file", Url.UrlType.WEB_VIEW))
        val request = downloader().withInvoice(invoice).build()
        // appVersion from queryParameters comes first, then the language, with fr upper-cased to
        // FR.
        assertEquals("http://127.0.0.1:8480/eden/ExposeV1/invoices/42/file?appVersion=1.0&language=FR", request.path)
        // The router's header and the configured header are merged into one map.
        assertEquals(mapOf("Cookie" to "wassup=abc", "User-Agent" to "test"), request.headers)
    }

    @Test
    fun anApiInvoiceKeepsItsPath() {
        val invoice = Invoice(number = "7", invoiceUrl = Url("http://127.0.0.1:8480/eden/ExposeV1/invoices/7/pdf", Url.UrlType.API))
        // An API URL gets neither the query parameters nor the language.
        assertEquals("http://127.0.0.1:8480/eden/ExposeV1/invoices/7/pdf", downloader().withInvoice(invoice).build().path)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun aFileInvoiceCannotBeDownloaded() {
        // The FILE type throws UnsupportedOperationException from withInvoice or build, and the
        // test expects nothing more.
        downloader().withInvoice(Invoice(invoiceUrl = Url("file.pdf", Url.UrlType.FILE))).build()
    }
}
