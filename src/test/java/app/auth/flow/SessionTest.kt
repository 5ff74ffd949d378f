package app.auth.flow

import android.webkit.CookieManager
import app.auth.SignInTestApplication
import app.auth.SignInTestApplication.Companion.waitFor
import app.config.DashboardSettings
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import eden.client.EdenUserInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServers

/**
 * Keeping the session (job 5) and logging out (job 6) with the app's sign-in engine: after a sign-in
 * every self-care call carries the session, an unauthorized answer for a stored session signs the
 * user out, and logout clears the session, the user and the cookies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class SessionTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
    private val state get() = kodein.direct.instance<AuthenticationState>()
    private val session get() = kodein.direct.instance<UserSession>()

    @Before
    fun setUp() {
        StandInServers.start()
        // The HTTP cache is static and outlives each test's app; signing out evicts it the same way.
        app.http.ApiFactory.cache()?.evictAll()
        SignInTestApplication.network(RuntimeEnvironment.getApplication(), android.net.NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun signIn(msisdn: String) {
        var done = false
        val hack = HackAuthenticationConfig().apply { session = msisdn }
        state.login(hack) { assertNull(it); state.clear(); done = true }
        waitFor { done }
    }

    @Test
    fun laterSelfCallsCarryTheSession() {
        signIn("069100001")
        var msisdn: String? = null
        kodein.direct.instance<EdenUserInfoRepository>().fetchUserInfoAsync(null, "EN") { result ->
            msisdn = result.getOrNull()?.account?.msisdn
        }
        waitFor { msisdn != null }
        assertEquals("069100001", msisdn)
    }

    @Test
    fun anUnauthorizedAnswerSignsTheUserOut() {
        signIn("069100001")
        app.http.ApiFactory.cache()?.evictAll()
        var error: Int? = null
        state.login(CookieAuthenticationConfig().apply { cookie = "expired" }) { error = it?.key }
        waitFor { error != null && state.stateLiveData.value is AuthenticationState2.Idle }
        assertEquals(R.id.error_unauthorized_user, error)
        assertNull(session.userLiveData.value)
        assertTrue(state.stateLiveData.value is AuthenticationState2.Idle)
    }

    @Test
    fun logoutClearsTheSessionTheUserAndTheCookies() {
        signIn("069100002")
        CookieManager.getInstance().setCookie("http://localhost:8480", "wassup=abc")
        var done = false
        state.addClearListener { done = true }
        waitFor { done }
        assertNull(session.userLiveData.value)
        assertNull(state.config)
        assertTrue(state.stateLiveData.value is AuthenticationState2.Idle)
        assertNull(CookieManager.getInstance().getCookie("http://localhost:8480"))
        kodein.direct.instance<DashboardSettings>()
    }

    /** The HTTP cache is process-wide: leave no cached self-care answer to the next test. */
    @org.junit.After
    fun evictHttpCache() {
        app.http.ApiFactory.cache()?.evictAll()
    }
}
