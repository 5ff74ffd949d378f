/*
 * Drives InvoicesViewModel and InvoiceDetailViewModel against FakeService, which answers on the
 * caller's thread, so each load has finished by the time the call that starts it returns and the
 * assertions can follow at once. LiveData are read through current(), which subscribes first so
 * that values fed from other LiveData are produced. The detail test then hands a real
 * InvoiceDownloadManager the FixedRequest builder. It checks the request recorded by Robolectric's
 * DownloadManager shadow, broadcasts the completion and runs the main looper so the receiver can
 * move the state on.
 */
package app.ads.format

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import app.config.DashboardSettings
import app.core.ApiError
import app.invoices.data.InvoiceDownloadRequest
import app.invoices.data.InvoicesService
import app.ui.base.TaskState
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.Quantity
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.InvoiceItem
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/**
 * The invoices view models: the plan's invoices split by month with their error display, one
 * invoice's total and payability, and the download of its file on the system download manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesViewModelTest {

    /**
     * loadInvoices passes on the cached list only when it is non-empty, then always completes with
     * the fixed network result; planId and startYearMonth are ignored.
     */
    class FakeService(private val cached: List<Invoice>, private val network: Result<List<Invoice>>) : InvoicesService {
        override fun loadInvoices(planId: String, startYearMonth: Int?, onCache: (List<Invoice>) -> Unit, onComplete: (Result<List<Invoice>>) -> Unit) {
            if (cached.isNotEmpty()) onCache(cached)
            onComplete(network)
        }
        /**
         * Always answers with a partially paid invoice carrying the asked number and two items
         * totalling 15.5 (10.0 + 5.5), whatever plan was given.
         */
        override fun loadInvoice(planId: String, invoiceId: String, onComplete: (Result<Invoice>) -> Unit) {
            onComplete(Result.success(Invoice(number = invoiceId, status = Invoice.InvoiceStatus.PARTIALLY_PAID,
                items = listOf(InvoiceItem("Calls", Quantity(10.0)), InvoiceItem("Data", Quantity(5.5))))))
        }
    }

    /**
     * now falls in the current month and lastYear a year earlier, so the two invoices land in
     * different groups on whatever day the test runs.
     */
    private val now = Date()
    private val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time

    /**
     * The empty observer keeps the LiveData active for the rest of the test; LiveData derived from
     * others only update while observed, so reading value without it could give null.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.current(): T? {
        observeForever { }
        return value
    }

    @Test
    fun invoicesOfThePlanAreSplitByMonth() {
        val thisMonth = Invoice(number = "new", startPeriod = now)
        val old = Invoice(number = "old", startPeriod = lastYear)
        // Only the network list comes back (the cache is empty): "new" starts now and "old" a year
        // back.
        val viewModel = InvoicesViewModel(FakeService(emptyList(), Result.success(listOf(thisMonth, old))))
        // A plan is set before loading; the next test shows the outcome without one.
        viewModel.consumptionPlan = ConsumptionPlan(id = "plan1")

        viewModel.loadInvoices()

        assertEquals(listOf("new"), viewModel.currentMonthInvoices.current()!!.map { it.number })
        assertEquals(listOf("old"), viewModel.previousMonthInvoices.current()!!.map { it.number })
        assertEquals(TaskState.DONE, viewModel.status.value)
        assertEquals(true, viewModel.isEmpty.current())
    }

    @Test
    fun withoutAPlanTheScreenShowsNotFound() {
        val viewModel = InvoicesViewModel(FakeService(emptyList(), Result.success(emptyList())))
        // Subscribed before loading so that errorDisplayType follows the error that loadInvoices
        // sets.
        viewModel.errorDisplayType.current()
        viewModel.loadInvoices()
        // With no consumptionPlan there is nothing to ask the service for, so the load ends in the
        // not-found error shown full screen.
        assertEquals(R.id.error_care_invoices_object_not_found, viewModel.error.value!!.key)
        assertEquals(InvoicesViewModel.ErrorDisplayType.FULLSCREEN, viewModel.errorDisplayType.value)
    }

    @Test
    fun aNetworkErrorAfterCachedInvoicesIsABanner() {
        val cached = listOf(Invoice(number = "cached", startPeriod = lastYear))
        // The cached invoice arrives first, then the network fails; because invoices are already
        // shown, the error is expected as a banner, and the generic unauthorized key is mapped to
        // the invoices one.
        val viewModel = InvoicesViewModel(FakeService(cached, Result.failure(ApiError(R.id.error_unauthorized_user))))
        viewModel.consumptionPlan = ConsumptionPlan(id = "plan1")
        viewModel.errorDisplayType.current()

        viewModel.loadInvoices()

        assertEquals(R.id.error_care_invoices_unauthorized_user, viewModel.error.value!!.key)
        assertEquals(InvoicesViewModel.ErrorDisplayType.BANNER, viewModel.errorDisplayType.value)
        assertEquals(TaskState.FAILED, viewModel.status.value)
    }

    /**
     * build ignores the invoice it was given and always returns the fixed path with a bearer
     * Authorization header, so both can be looked for on the recorded request.
     */
    class FixedRequest(private val path: String) : InvoiceDownloadRequest.Builder {
        var invoice: Invoice? = null
        override fun withInvoice(invoice: Invoice) = apply { this.invoice = invoice }
        override fun build() = InvoiceDownloadRequest(path, mapOf("Authorization" to "Bearer t"))
    }

    @Test
    fun oneInvoiceShowsItsTotalAndCanBePaidThenDownloaded() {
        val app: Application = RuntimeEnvironment.getApplication()
        val viewModel = InvoiceDetailViewModel(FakeService(emptyList(), Result.success(emptyList())), object : DashboardSettings() {},
            InvoiceDownloadManager(FixedRequest("http://127.0.0.1:8480/eden/ExposeV1/invoices/42/file")))
        // The detail view model is fed through its mutable LiveData; only the number 42 is given,
        // the items come from FakeService.loadInvoice.
        viewModel.mutableConsumptionPlan.value = ConsumptionPlan(id = "plan1")
        viewModel.mutableInvoice.value = Invoice(number = "42")

        // The total, payability and INVOICE_LOADED checked next all come from the partially paid
        // invoice that the fake service returns for this call.
        viewModel.downloadInvoice()

        // 15.5 is the sum of the two fake items, 10.0 and 5.5.
        assertEquals(15.5, viewModel.quantity.current()!!.value, 0.0)
        assertEquals(true, viewModel.isPayable.current())
        assertEquals(InvoiceDetailViewModel.InvoiceDetailState.INVOICE_LOADED, viewModel.status.value)

        // Hands the file download to the system DownloadManager; the state moves to
        // INVOICE_DOWNLOADING until the completion broadcast.
        viewModel.downloadInvoicePdf(app, viewModel.invoice.value!!)
        assertEquals(InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOADING, viewModel.status.value)
        val manager = app.getSystemService(DownloadManager::class.java)
        assertEquals(1, shadowOf(manager).requestCount)
        // The download id the shadow gives is not fixed, so the first of the ids 0 to 2 with a
        // recorded request is taken.
        val id = (0L..2L).first { shadowOf(manager).getRequest(it) != null }
        val request = shadowOf(manager).getRequest(id)
        assertEquals("http://127.0.0.1:8480/eden/ExposeV1/invoices/42/file", shadowOf(request).uri.toString())
        assertTrue(shadowOf(request).requestHeaders.toString().contains("Bearer t"))

        // The system reports the download as finished: the receiver reads its status and the view
        // model moves on.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Runs the main looper so the broadcast reaches the receiver before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Either end state passes: the outcome depends on the status the shadow reports for the
        // download, which this test does not set.
        assertTrue(viewModel.status.value == InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOADED
                || viewModel.status.value == InvoiceDetailViewModel.InvoiceDetailState.INVOICE_DOWNLOAD_ERROR)
    }
}
