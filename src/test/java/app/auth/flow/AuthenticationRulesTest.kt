/*
 * Builds AuthenticationViewModel on a real UserSessionManager and AuthPreferencesStore that share
 * one cleared preferences file, with QueuedHandler in place of the server. Each test queues the
 * handler's answers first and then calls login or logout. QueuedHandler answers on the caller's
 * thread, and every test idles the main looper before asserting so that posted LiveData updates
 * have landed. The checks read the store's authenticationConfig, the session's user, the status
 * type and the handler's records.
 */
package app.auth.flow

import android.app.Application
import android.content.Context
import analytics.AuthMethod
import app.config.AuthenticationWayConfig
import app.core.ApiError
import app.user.UserPreferences
import app.user.UserSessionManager
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Rules of the sign-in engine: an unsupported way fails at once, the first attempt is kept as the
 * initial way, success stores the way and the user, and an unauthorized answer on a stored session
 * signs the user out (logout clears the session and the user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationRulesTest {

    /** Answers each sign-in with the next queued result and records the ways asked for. */
    private class QueuedHandler : AuthenticationHandler {
        /**
         * Consumed in order by authenticate; a call with an empty queue throws
         * NoSuchElementException, so each test queues one result per sign-in that reaches the
         * handler.
         */
        val results = ArrayDeque<Result<User>>()
        /**
         * Stays empty when the view model rejects a way before asking the handler.
         */
        val asked = mutableListOf<AuthenticationWayConfig>()
        /**
         * Counts logout calls; the unauthorized test expects exactly one.
         */
        var logouts = 0
        override fun authenticate(authenticationWayConfig: AuthenticationWayConfig, onComplete: (Result<User>) -> Unit) {
            asked += authenticationWayConfig
            onComplete(results.removeFirst())
        }
        override fun logout(onComplete: (Result<Unit>) -> Unit) {
            logouts++
            onComplete(Result.success(Unit))
        }
    }

    private lateinit var handler: QueuedHandler
    private lateinit var store: AuthPreferencesStore
    private lateinit var session: UserSessionManager
    private lateinit var state: AuthenticationViewModel

    @Before
    fun setUp() {
        // The store and the session share this file, and it is cleared with commit so that each
        // test starts with no stored way and no user.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        handler = QueuedHandler()
        store = AuthPreferencesStore(prefs)
        session = UserSessionManager(UserPreferences(prefs), null)
        state = AuthenticationViewModel(session, handler, store)
    }

    /**
     * A cookie way; the first test passes a null cookie to get an unsupported one.
     */
    private fun cookie(value: String?) = CookieAuthenticationConfig().apply { cookie = value }

    @Test
    fun unsupportedWayFailsWithoutAskingTheServer() {
        var error: ApiError? = null
        // A cookie config without a cookie is refused before the handler: asked stays empty and
        // the error carries the invalid-format key.
        state.login(cookie(null)) { error = it }
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.error_invalid_parameters_format, error!!.key)
        assertTrue(state.stateLiveData.value is AuthenticationStatus.Failed)
        assertTrue(handler.asked.isEmpty())
    }

    @Test
    fun successStoresTheWayAndTheUserThenClearMeansSignedIn() {
        handler.results += Result.success(User(id = "CUST-1001", firstname = "Ana"))
        var done = false
        // The callback gets null on success; done proves it ran.
        state.login(cookie("abc")) { assertNull(it); done = true }
        ShadowLooper.idleMainLooper()
        assertTrue(done)
        assertEquals("abc", (store.authenticationConfig as CookieAuthenticationConfig).cookie)
        assertEquals("CUST-1001", session.userLiveData.value!!.id)
        assertTrue(state.stateLiveData.value is AuthenticationStatus.Authenticated)
        // A cookie sign-in is reported as the MOBILE_CONNECT method.
        assertEquals(AuthMethod.MOBILE_CONNECT, state.authMethod)

        // Success only reaches Authenticated; markLoggedIn is what moves the state on to LoggedIn.
        state.markLoggedIn()
        ShadowLooper.idleMainLooper()
        assertTrue(state.stateLiveData.value is AuthenticationStatus.LoggedIn)
    }

    @Test
    fun unauthorizedOnAStoredSessionSignsOut() {
        handler.results += Result.success(User(id = "CUST-1001"))
        state.login(cookie("abc")) { }
        // The first login stored the cookie; the second, on that stored session, gets unauthorized
        // and is expected to call logout once, clear the way and the user, and leave the state
        // Idle.
        handler.results += Result.failure(ApiError(R.id.error_unauthorized_user))
        var error: ApiError? = null
        state.login(cookie("abc")) { error = it }
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.error_unauthorized_user, error!!.key)
        assertEquals(1, handler.logouts)
        assertNull(store.authenticationConfig)
        assertNull(session.userLiveData.value)
        assertTrue(state.stateLiveData.value is AuthenticationStatus.Idle)
    }

    @Test
    fun failedTestNumberStaysFailedAndForgetsTheFirstAttempt() {
        handler.results += Result.failure(ApiError(R.id.error_unauthorized_user))
        // A test-number way that fails: unlike the stored-session case the state stays Failed, and
        // authMethod goes back to NONE.
        val hack = HackAuthenticationConfig().apply { session = "069100001" }
        var error: ApiError? = null
        state.login(hack) { error = it }
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.error_unauthorized_user, error!!.key)
        assertTrue(state.stateLiveData.value is AuthenticationStatus.Failed)
        assertEquals(AuthMethod.NONE, state.authMethod)
    }

    @Test
    fun logoutClearsTheSessionAndTheUser() {
        handler.results += Result.success(User(id = "CUST-1001"))
        // Signs in first so that logout has a stored config and a user to clear.
        state.login(cookie("abc")) { }
        var done = false
        state.logout { done = true }
        ShadowLooper.idleMainLooper()

        assertTrue(done)
        assertNull(store.authenticationConfig)
        assertNull(session.userLiveData.value)
        assertTrue(state.stateLiveData.value is AuthenticationStatus.Idle)
    }
}
