package app.ui.implicit

import android.net.NetworkCapabilities
import app.auth.SignInTestApplication
import app.auth.SignInTestApplication.Companion.waitFor
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers

/**
 * Sign-in on mobile data (job 2) from the login screen: refused with its error off mobile data; on
 * mobile data the self-care user-info call is made, and a refusal of the line shows the generic
 * error of the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ImplicitSignInTest {

    private lateinit var login: LoginActivity

    @Before
    fun openLoginScreen() {
        StandInServers.start()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    private fun tapSignIn() {
        login.findViewById<android.view.View>(R.id.bt_authentication_implicit)!!.performClick()
    }

    @Test
    fun offMobileDataTheSignInIsRefused() {
        SignInTestApplication.network(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_WIFI)
        tapSignIn()
        waitFor { login.binding.viewModel!!.authenticationResult.value != null }
        assertEquals(R.id.error_implicit_need_mobile_connection, login.binding.viewModel!!.authenticationResult.value!!.key)
    }

    @Test
    fun onMobileDataTheSelfCareServerIsAsked() {
        SignInTestApplication.network(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_CELLULAR)
        tapSignIn()
        // The stand-in network adds no line header, so the server refuses the anonymous caller.
        waitFor { login.binding.viewModel!!.authenticationResult.value != null }
        assertEquals(R.id.error_implicit_generic, login.binding.viewModel!!.authenticationResult.value!!.key)
    }

    /** The HTTP cache is process-wide: leave no cached self-care answer to the next test. */
    @org.junit.After
    fun evictHttpCache() {
        app.http.ApiFactory.cache()?.evictAll()
    }
}
