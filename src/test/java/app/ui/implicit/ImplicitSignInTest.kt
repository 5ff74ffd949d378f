/*
 * Drives implicit sign-in through LoginActivity's implicit button under three network set-ups,
 * chosen with SignInSupport.network and the standin.mobileLine system property. The success case
 * starts from the dashboard's sign-in button, follows into LoginActivity and waits for it to
 * finish. It then checks the session's main number, the ImplicitAuthenticationConfig, the Cookie
 * header routed to the server host, and the dashboard's account view. The two failure cases open
 * the login screen directly and read the error key from its view model.
 */
package app.ui.implicit

import android.net.NetworkCapabilities
import android.view.View
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.config.ImplicitAuthenticationConfig
import com.orange.omnis.library.authentication.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * Sign-in on mobile data from the dashboard: on mobile data the self-care server knows the
 * line from the network, the session is kept and the dashboard shows the line signed in; off
 * mobile data, or with a line the server does not know, the way shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class ImplicitSignInTest {

    @After
    fun reset() {
        // The property is cleared after every test, so a line set for one test does not reach the
        // next.
        System.clearProperty("standin.mobileLine")
        AppLauncher.reset()
    }

    private fun tapSignIn(login: LoginActivity) {
        login.findViewById<View>(R.id.bt_authentication_implicit)!!.performClick()
    }

    private fun openLogin() = SignInSupport.launch(LoginActivity::class.java.name, Duration.ofSeconds(1)) as LoginActivity

    @Test
    fun onMobileDataTheLineIsSignedInAndTheDashboardShowsIt() {
        SignInSupport.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Names the line the network reports. The third test leaves it unset on cellular, and that
        // case ends in the generic error.
        System.setProperty("standin.mobileLine", "069100001")
        val dashboard = SignInSupport.dashboard()
        dashboard.binding.lAccountMerge.btnSignIn.performClick()
        val login = AppLauncher.followStarted(dashboard.requireActivity(), Duration.ofSeconds(1)) as LoginActivity

        tapSignIn(login)
        waitFor { login.isFinishing }
        val kodein = SignInSupport.kodein
        assertEquals("069100001", kodein.direct.instance<UserSession>().userLiveData.value!!.mainMsisdn)
        assertTrue(kodein.direct.instance<AuthenticationState>().config is ImplicitAuthenticationConfig)
        // The session cookie that the server set goes with the next self-care calls.
        val router = kodein.direct.instance<eden.client.InterceptorRouter>(tag = "EdenAuthInterceptor")
        assertEquals("wassup=wassup-ana-069100001", router[android.net.Uri.parse(com.orange.myorange.ocd.BuildConfig.SERVER_URL).host!!]!!.headers["Cookie"])
        assertEquals(View.GONE, dashboard.binding.lAccountMerge.btnSignIn.visibility)
        assertEquals("069100001", dashboard.binding.lAccountMerge.tvAccountLogin.text.toString())
    }

    @Test
    fun offMobileDataTheSignInIsRefused() {
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        val login = openLogin()
        tapSignIn(login)
        // authenticationResult becomes non-null once the attempt ends, and its key names the
        // error.
        waitFor { login.binding.viewModel!!.authenticationResult.value != null }
        assertEquals(R.id.error_implicit_need_mobile_connection, login.binding.viewModel!!.authenticationResult.value!!.key)
    }

    @Test
    fun whenTheNetworkNamesNoLineTheGenericErrorShows() {
        SignInSupport.network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val login = openLogin()
        tapSignIn(login)
        waitFor { login.binding.viewModel!!.authenticationResult.value != null }
        assertEquals(R.id.error_implicit_generic, login.binding.viewModel!!.authenticationResult.value!!.key)
    }
}
