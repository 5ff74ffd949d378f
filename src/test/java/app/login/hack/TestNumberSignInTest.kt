package app.login.hack

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.auth.SignInTestApplication
import app.auth.SignInTestApplication.Companion.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.user.UserSession
import com.orange.myorange.ocd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers

/**
 * Sign-in with a test number (job 4), through the view model the test-number screen gets from the
 * app's factory: a typed number signs that line in with the test headers, a blank number is refused,
 * and the presets are offered as "number - name".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class TestNumberSignInTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
    private lateinit var viewModel: HackAuthenticationViewModel

    @Before
    fun setUp() {
        StandInServers.start()
        // The HTTP cache is static and outlives each test's app; signing out evicts it the same way.
        app.http.ApiFactory.cache()?.evictAll()
        SignInTestApplication.network(RuntimeEnvironment.getApplication(), android.net.NetworkCapabilities.TRANSPORT_WIFI)
        viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
    }

    @Test
    fun aTypedNumberSignsThatLineIn() {
        viewModel.msisdn.value = "069100003"
        viewModel.submitMsisdn()
        val session = kodein.direct.instance<UserSession>()
        waitFor { session.userLiveData.value != null }
        assertEquals("069100003", session.userLiveData.value!!.mainMsisdn)
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
        assertNull(viewModel.authentication.stateFlow.value)
    }

    @Test
    fun aBlankNumberIsRefused() {
        viewModel.msisdn.value = "  "
        viewModel.submitMsisdn()
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.authentication_hack_invalid_number, viewModel.invalidMsisdnMessage.value)
    }

    @Test
    fun presetsAreOfferedByNumberAndName() {
        assertEquals(listOf("069100001 - Ana", "069100002 - Ion"), viewModel.msisdns)
    }

    /** The HTTP cache is process-wide: leave no cached self-care answer to the next test. */
    @org.junit.After
    fun evictHttpCache() {
        app.http.ApiFactory.cache()?.evictAll()
    }
}
