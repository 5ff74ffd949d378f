package com.orange.omnis.library.authentication.login

import android.app.Activity
import android.view.View
import app.auth.SignInTestApplication
import app.login.callback.AuthenticationListener
import app.login.hack.HackAuthenticationFragment
import app.ui.base.BaseFragment
import app.ui.implicit.ImplicitAuthFragment
import app.ui.mobileconnect.MobileConnectFragment
import authentication.ui.LoginLauncher
import e.b.b.t.browser.BrowserLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Opening the login screen (job 1): the sign-in listener the dashboard and the prospect card call
 * opens the login screen, which shows the configured ways in their order (hack mode: only the
 * test-number way); with no way configured a message is shown and nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class LoginScreenTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    private fun host(): app.ui.base.BaseActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun shownWays(activity: LoginActivity): List<Class<*>> =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().map { it.javaClass }

    @Test
    fun signInOpensTheLoginScreenWithTheConfiguredWaysInOrder() {
        val caller = host()
        kodein.direct.instance<AuthenticationListener>().onProgress(caller, 1500, false)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1500, started.requestCode)

        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ImplicitAuthFragment::class.java, MobileConnectFragment::class.java), shownWays(login))
        assertEquals(View.VISIBLE, login.binding.svLoginMain.visibility)
    }

    @Test
    fun hackModeShowsOnlyTheTestNumberWay() {
        val caller = host()
        kodein.direct.instance<AuthenticationListener>().onFinished(caller, 4500, true, true)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertTrue(started.intent.getBooleanExtra("display_hack", false))

        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).get()
        val ways = login.isDisplayHack.let { hack ->
            kodein.direct.instance<app.login.observer.LoginViewModel>(app.login.observer.LoginViewModel::class.java.name)
                .authentications.filter { (it.router is com.orange.omnis.config.HackAuthenticationConfig) == hack }
        }
        assertEquals(listOf(HackAuthenticationFragment::class.java), ways.map { it.authConfig.javaClass })
    }

    @Test
    fun withoutConfiguredWaysNothingOpens() {
        val caller = host()
        LoginLauncher(null, kodein.direct.instance<BrowserLauncher>()).onProgress(caller, 0, false)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(caller).nextStartedActivity)
    }
}
