package care.consumption.plan

import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.login.hack.HackAuthenticationViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import standin.StandInServers

/**
 * The dashboard's consumption card (care data-binding mapper): a line signed in with a test number
 * at the app's start gets a card that shows its plan's name.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionCardTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSignedInLineSeesItsPlanOnTheConsumptionCard() {
        StandInServers.start()
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = "069100002"
        viewModel.submitMsisdn()
        waitFor { SignInSupport.kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
        val dashboard = SignInSupport.dashboard()
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
    }

    @After
    fun reset() {
        Thread.sleep(1500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        app.http.ApiFactory.cache()?.evictAll()
        com.norlenor.NorleNor.hub = null
        com.norlenor.internal.NorleNorInternal.setHub(null)
        AppLauncher.reset()
    }
}
