package com.orange.omnis.library.invoices.ui.navigation

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.platform.app.InstrumentationRegistry
import app.ads.format.InvoiceDetailViewModel
import app.AppLauncher
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.login.hack.HackAuthenticationViewModel
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.Quantity
import com.orange.omnis.library.invoices.domain.Invoice
import com.orange.omnis.library.invoices.domain.InvoiceItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The invoices, from the menu/invoices deep link of a signed-in line. */
@RunWith(RobolectricTestRunner::class)
class InvoicesFromStartTest {
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    private fun signIn(msisdn: String) {
        StandInServers.start()
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    private fun next(activity: Activity): Activity {
        var started: Activity? = null
        waitFor { started = AppLauncher.followStarted(activity, Duration.ofSeconds(1)); started != null }
        return started!!
    }

    private fun openInvoices(): Activity {
        signIn("069100002")
        val link = AppLauncher.launch("exampleapp://menu/invoices", Duration.ofSeconds(2))
        val invoices = next(link)
        waitFor { AppLauncher.texts(invoices).contains("Invoice n° INV-2024-03") }
        return invoices
    }

    private fun clickText(activity: Activity, text: String) {
        val views = ArrayList<View>()
        activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View = views.first { it.isShown }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The invoices of the plan, newest first, in a list tab and a graph tab (drawn with real fonts). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInvoicesDeepLinkShowsTheListAndTheGraph() {
        val invoices = openInvoices()
        val texts = AppLauncher.texts(invoices)
        assertTrue(texts.containsAll(listOf("My invoices", "List", "Graph")))
        // The toolbar has the screen's title and its back arrow.
        assertTrue((invoices as app.ui.base.BaseActivity).toolbar!!.navigationIcon != null)
        assertTrue(texts.indexOf("Invoice n° INV-2024-03") < texts.indexOf("Invoice n° INV-2024-02"))
        // Once loaded, no placeholder row stays drawn over the invoices.
        assertFalse(invoices.findViewById<View>(R.id.rv_invoices_skeleton).isShown)
        clickText(invoices, "Graph")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLauncher.texts(invoices).containsAll(listOf("March", "February")))
        // Each month's name fits in the width of its bars.
        val month = ArrayList<View>().also { invoices.window.decorView.findViewsWithText(it, "February", View.FIND_VIEWS_WITH_TEXT) }
            .map { it as TextView }.single { it.text.toString() == "February" }
        waitFor { month.width >= month.paint.measureText("February") }
    }

    /** The detail of the unpaid invoice of March, opened from the list. */
    private fun openDetail(): Activity {
        val invoices = openInvoices()
        clickText(invoices, "Invoice n° INV-2024-03")
        val detail = next(invoices)
        assertTrue(detail is InvoiceDetailActivity)
        waitFor { AppLauncher.texts(detail).contains("Roaming") }
        return detail
    }

    /** Tapping an invoice of the list opens its detail, loaded from the self-care API. */
    @Test
    fun tappingAnInvoiceOpensItsDetail() {
        val texts = AppLauncher.texts(openDetail())
        assertTrue(texts.containsAll(listOf("Invoice n° INV-2024-03", "Unpaid", "Monthly fee", "4.50 €", "24.50 €", "Pay now")))
    }

    /** Two items of the same price keep a chart segment each, as they keep a row each. */
    @Test
    fun itemsOfTheSamePriceKeepASegmentEach() {
        val detail = openDetail() as InvoiceDetailActivity
        detail.viewModel.mutableInvoice.value = Invoice(number = "INV-2024-03", items = listOf(InvoiceItem("Calls", Quantity(5.0)), InvoiceItem("SMS", Quantity(5.0))))
        assertEquals(2, detail.binding.ccBilling.graphValues.size)
    }

    /** The invoice's file goes through the system download manager, then the downloads list shows it. */
    @Test
    fun theInvoiceIsDownloadedThenViewed() {
        val detail = openDetail()
        clickText(detail, "Download")
        val manager = shadowOf(detail.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val id = (0L..2L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(id))

        // The system's download service fetches the file with the request's headers and reports it done.
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        val file = connection.inputStream.use { it.readBytes() }
        assertTrue(String(file).contains("Invoice INV-2024-03 - line 069100002"))
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        waitFor { AppLauncher.texts(detail).contains("Invoice downloaded") }
        clickText(detail, "View")
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(detail).nextStartedActivity.action)
    }

    /** A download that the system reports failed tells so, with no way to view it. */
    @Test
    fun aFailedDownloadIsReported() {
        val detail = openDetail()
        clickText(detail, "Download")
        val manager = shadowOf(detail.getSystemService(DownloadManager::class.java))
        val id = (0L..2L).first { manager.getRequest(it) != null }
        shadowOf(manager.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED)
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        waitFor { AppLauncher.texts(detail).contains("The invoice could not be downloaded") }
        assertTrue(!AppLauncher.texts(detail).contains("View"))
    }

    /** The payment page of the invoice opens; the checkout ends unpaid and the invoice stays payable. */
    @Test
    fun anUnpaidCheckoutLeavesTheInvoiceToPay() {
        val detail = openDetail()
        clickText(detail, "Pay now")
        val page = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("/checkout/default.aspx?invoice=INV-2024-03"))
        // The browser shows the checkout page, which answers unpaid.
        assertTrue(URL(page.dataString).readText().contains("<h1 id=\"status\">unpaid</h1>"))

        // Back from the browser, the detail loads the invoice again: still unpaid, still payable.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(detail)
        instrumentation.callActivityOnStop(detail)
        instrumentation.callActivityOnRestart(detail)
        instrumentation.callActivityOnStart(detail)
        instrumentation.callActivityOnResume(detail)
        waitFor { (detail as InvoiceDetailActivity).viewModel.status.value == InvoiceDetailViewModel.InvoiceDetailState.INVOICE_LOADED }
        assertTrue(AppLauncher.texts(detail).containsAll(listOf("Unpaid", "Pay now")))
    }

    @After
    fun reset() {
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
