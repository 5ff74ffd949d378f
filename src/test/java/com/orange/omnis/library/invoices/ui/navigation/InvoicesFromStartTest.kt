package com.orange.omnis.library.invoices.ui.navigation

import android.app.Activity
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.login.hack.HackAuthenticationViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.time.Duration

/** J1 of the invoices: from the menu/invoices deep link of a signed-in line. */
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
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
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

    /** J1: the invoices of the plan, newest first, in a list tab and a graph tab. */
    @Test
    fun theInvoicesDeepLinkShowsTheListAndTheGraph() {
        val invoices = openInvoices()
        val texts = AppLauncher.texts(invoices)
        assertTrue(texts.containsAll(listOf("List", "Graph")))
        assertTrue(texts.indexOf("Invoice n° INV-2024-03") < texts.indexOf("Invoice n° INV-2024-02"))
        clickText(invoices, "Graph")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLauncher.texts(invoices).containsAll(listOf("March", "February")))
    }

    @After
    fun reset() {
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
