package care.consumption.plan

import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInTestApplication.Companion.network
import app.auth.SignInTestApplication.Companion.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.care.consumption.balances.ConsumptionBalancesScreen
import app.login.hack.HackAuthenticationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServers
import java.time.Duration

/**
 * The care universe of the dashboard (job 1): once a line is signed in, the dashboard's universes
 * list holds the care universe, which gives one consumption card per plan.
 */
@RunWith(RobolectricTestRunner::class)
class CareDashboardTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        app.http.ApiFactory.cache()?.evictAll()
        network(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
    }

    @Test
    fun theDashboardShowsTheCardOfThePlan() {
        signIn("069100002")
        val activity = AppLauncher.launch(null, Duration.ofSeconds(5))
        val universe = kodein.direct.instance<ConsumptionPlanViewModel>()
        waitFor { universe.getCards().value?.isNotEmpty() == true }
        val card = universe.getCards().value!!.single() as ConsumptionBalancesScreen
        assertEquals("069100002", card.plan?.id)
        waitFor { AppLauncher.texts(activity).any { it.contains("Postpaid Max") } }
    }

    @After
    fun reset() {
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
