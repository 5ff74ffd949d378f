/*
 * Runs on the app's real start: SignInSupport starts MainActivity or a deep link, and the
 * authentication state, session and repositories come from the current Application's Kodein.
 * signIn logs in with a test-number config and waits until the user and the LoggedIn state have
 * arrived. Later steps poll with waitFor too, since answers land on the main looper. newProcess
 * swaps in a new Application on the same storage, which is how a new start is tested.
 * AppLauncher.reset runs after each test, and texts and row find screen content by the strings
 * views show.
 */
package app.auth.flow

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.dashboard.DashboardFragment
import app.user.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.library.authentication.login.LoginActivity
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.main.ui.settings.SettingsActivity
import eden.client.EdenUserInfoRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Keeping the session and logging out from settings: after a sign-in every
 * self-care call carries the session, a new start of the app (from the launcher or a link) keeps
 * it, a stored sign-in that the server refuses at a new start is told and the user can sign in
 * again, an unauthorized answer for a stored session signs the user out, and the settings' logout
 * clears the session and the cookies and brings the dashboard back to its signed-out view.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * Getters rather than stored values: a stored reference would keep the first Application's
     * instance after newProcess.
     */
    private val state get() = SignInSupport.kodein.direct.instance<AuthenticationState>()
    private val session get() = SignInSupport.kodein.direct.instance<UserSession>()

    @After
    fun reset() = AppLauncher.reset()

    private fun signIn(msisdn: String) {
        var done = false
        // The callback asserts no error, then moves the state on to LoggedIn, which the wait below
        // checks along with the user.
        state.login(HackAuthenticationConfig().apply { session = msisdn }) { assertNull(it); state.markLoggedIn(); done = true }
        // The user and the state reach their LiveData through the main looper.
        waitFor { done && session.userLiveData.value != null && state.stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    @Test
    fun laterSelfCareCallsCarryTheSession() {
        SignInSupport.dashboard()
        signIn("069100003")
        var msisdn: String? = null
        // Asks for the same number; the answer's account must carry it back.
        SignInSupport.kodein.direct.instance<EdenUserInfoRepository>().fetchUserInfoAsync("069100003", "EN") { result ->
            msisdn = result.getOrNull()?.account?.msisdn
        }
        waitFor { msisdn != null }
        assertEquals("069100003", msisdn)
    }

    @Test
    fun aNewStartAfterASignInKeepsTheLineSignedIn() {
        SignInSupport.dashboard()
        signIn("069100002")
        // Preferences and cookies survive; the new Application must read the sign-in back by
        // itself.
        SignInSupport.newProcess()
        val dashboard = SignInSupport.dashboard()
        // Seeing the plan name on the dashboard shows that it loaded the line's data as signed in.
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
    }

    @Test
    fun aNewStartFromALinkKeepsTheLineSignedIn() {
        SignInSupport.dashboard()
        signIn("069100002")
        SignInSupport.newProcess()
        // The link's screen starts the plan screen only after its data has come, so the test polls
        // for the next started activity before following it.
        val link = SignInSupport.launch("exampleapp://menu/myPlan", Duration.ofSeconds(1))
        waitFor { shadowOf(link).peekNextStartedActivity()?.component?.className == ConsumptionPlanActivity::class.java.name }
        val plan = AppLauncher.followStarted(link, Duration.ofSeconds(1))
        waitFor { "Postpaid Max" in AppLauncher.texts(plan) }
    }

    @Test
    fun aStoredLineTheServerRefusesAtANewStartIsToldAndCanSignInAgain() {
        SignInSupport.dashboard()
        signIn("069100002")
        // The server no longer knows the stored test number.
        SignInSupport.kodein.direct.instance<AuthPreferencesStore>().authenticationConfig = HackAuthenticationConfig().apply { session = "069199999" }
        SignInSupport.newProcess()
        val dashboard = SignInSupport.dashboard()
        val main = dashboard.requireActivity()
        // The refused stored sign-in shows the generic login error on the main screen, and the
        // dashboard then offers its sign-in button.
        waitFor { main.getString(R.string.auth_generic_login_error) in AppLauncher.texts(main) }
        waitFor { dashboard.binding.lAccountMerge.btnSignIn.visibility == View.VISIBLE }
        dashboard.binding.lAccountMerge.btnSignIn.performClick()
        // The button opens LoginActivity; the test does not drive that screen but signs in through
        // the state instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        signIn("069100002")
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
    }

    @Test
    fun aStoredLineTheServerRefusesAtANewStartFromALinkIsToldOnTheDashboard() {
        SignInSupport.dashboard()
        signIn("069100002")
        // The server no longer knows the stored test number.
        SignInSupport.kodein.direct.instance<AuthPreferencesStore>().authenticationConfig = HackAuthenticationConfig().apply { session = "069199999" }
        SignInSupport.newProcess()
        val link = SignInSupport.launch("exampleapp://menu/myPlan", Duration.ofSeconds(1))
        // With the stored sign-in refused, the link leads to MainActivity rather than the plan
        // screen.
        waitFor { shadowOf(link).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = AppLauncher.followStarted(link, Duration.ofSeconds(1)) as MainActivity
        waitFor { main.getString(R.string.auth_generic_login_error) in AppLauncher.texts(main) }
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment
        waitFor { dashboard.binding.lAccountMerge.btnSignIn.visibility == View.VISIBLE }
        signIn("069100002")
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
    }

    @Test
    fun anUnauthorizedAnswerSignsTheUserOut() {
        SignInSupport.dashboard()
        signIn("069100001")
        var error: Int? = null
        // A cookie the server does not accept, sent as a new login while signed in, gets
        // unauthorized; the user is cleared and the state returns to Idle.
        state.login(CookieAuthenticationConfig().apply { cookie = "expired" }) { error = it?.key }
        waitFor { error != null && state.stateLiveData.value is AuthenticationStatus.Idle }
        assertEquals(R.id.error_unauthorized_user, error)
        assertNull(session.userLiveData.value)
    }

    @Test
    fun logoutFromSettingsClearsTheSessionAndTheDashboardShowsSignIn() {
        val dashboard = SignInSupport.dashboard()
        signIn("069100002")
        // Plants a wassup cookie for the endpoint host so the test can see logout remove it.
        CookieManager.getInstance().setCookie(stateHost(), "wassup=wassup-ion-069100002")
        val settings = AppLauncher.launch(SettingsActivity::class.java.name, Duration.ofSeconds(1))
        // Taps the row with the logout label, then confirms in the dialog it opens.
        row(settings.findViewById(R.id.rv_settings_menu), settings.getString(R.string.settings_logout_menu)).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // The settings screen finishes once logout has been confirmed.
        waitFor { settings.isFinishing }
        assertNull(session.userLiveData.value)
        // The stored config is gone as well as the user and the cookie.
        assertNull(state.config)
        assertNull(CookieManager.getInstance().getCookie(stateHost()))
        // The dashboard's bindings follow on the next frames.
        waitFor { dashboard.binding.lAccountMerge.btnSignIn.visibility == View.VISIBLE }
    }

    /**
     * The endpoint URL of the client configuration, which the cookie is set for and checked
     * against.
     */
    private fun stateHost() = SignInSupport.kodein.direct.instance<app.config.DashboardSettings>()
        .edenConfiguration.httpClientConfiguration!!.endpointUrl

    /** The settings row that shows [label]. */
    private fun row(menu: RecyclerView, label: String): View =
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { label in texts(it) }

    /**
     * Collects the text of every TextView under a view, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
