package app.dashboard

import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.cynovo.dashboard.card.CynoVoDashboardFragment
import app.login.hack.HackAuthenticationViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import standin.StandInServers

/** Signing in while the dashboard is up: the dashboard's sheets follow the session and the care card shows. */
@RunWith(RobolectricTestRunner::class)
class SignInOnDashboardTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signingInFromTheShownDashboardAddsTheConsumptionCard() {
        StandInServers.start()
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        val dashboard = SignInSupport.dashboard()
        // Signs in with a test number, as the test-number screen does.
        val viewModel = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = "069100002"
        viewModel.submitMsisdn()
        waitFor { SignInSupport.kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
        // The sheets under the cards are the signed-in ones; a log-out brings the prospect sheet back.
        waitFor { "You are not signed in" !in texts(dashboard.binding.vpContents) }
        SignInSupport.kodein.direct.instance<AuthenticationState>().logout {}
        waitFor { "You are not signed in" in texts(dashboard.binding.vpContents) }
    }

    @Test
    fun everySheetShowsWhenSwipedSignedIn() {
        StandInServers.start()
        val dashboard = SignInSupport.dashboard()
        val viewModel = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        // A line with a wallet account, whose second plan comes after its cached plan list of one.
        viewModel.msisdn.value = "069100001"
        viewModel.submitMsisdn()
        waitFor { dashboard.viewModel.sortedSheets.value!!.any { it.content is CynoVoDashboardFragment } }
        for (page in dashboard.viewModel.sortedSheets.value!!.indices) {
            dashboard.setCurrentPage(page)
            waitFor { dashboard.contentsPagerAdapter!!.fragments[page].view?.isShown == true }
        }
    }

    @After
    fun reset() {
        // Self-care calls still under way land on this test's main looper, not on the next test's.
        Thread.sleep(1500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        app.http.ApiFactory.cache()?.evictAll()
        com.norlenor.NorleNor.hub = null
        com.norlenor.internal.NorleNorInternal.setHub(null)
        AppLauncher.reset()
    }
}
