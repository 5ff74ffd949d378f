/*
 * Drives the sign-in entry from the dashboard under Robolectric. One test clicks the dashboard's
 * sign-in button, follows the LoginActivity it starts, and checks which fragments it holds and
 * that its main scroll view shows. The other calls LoginLauncher directly and checks that no
 * activity starts. Each test is followed by AppLauncher.reset.
 */
package com.orange.omnis.library.authentication.login

import android.view.View
import app.AppLauncher
import app.auth.SignInSupport
import app.ui.base.BaseFragment
import app.ui.implicit.ImplicitAuthFragment
import app.ui.mobileconnect.MobileConnectFragment
import authentication.ui.LoginLauncher
import e.b.b.t.browser.BrowserLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Opening the login screen: the dashboard's sign-in button opens it with the ways that
 * OcdConfig configures, in their order; with no way configured nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @After
    fun reset() = AppLauncher.reset()

    @Test
    fun theDashboardSignInButtonOpensTheConfiguredWaysInOrder() {
        val dashboard = SignInSupport.dashboard()
        dashboard.binding.lAccountMerge.btnSignIn.performClick()
        // The cast fails the test if the dashboard started anything other than LoginActivity;
        // followStarted is given one second.
        val login = AppLauncher.followStarted(dashboard.requireActivity(), Duration.ofSeconds(1)) as LoginActivity

        // Only BaseFragment instances count, in the fragment manager's order, so no other kind of
        // fragment on the activity affects the comparison.
        val ways = login.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().map { it.javaClass }
        assertEquals(listOf(ImplicitAuthFragment::class.java, MobileConnectFragment::class.java), ways)
        assertEquals(View.VISIBLE, login.binding.svLoginMain.visibility)
    }

    @Test
    fun withoutConfiguredWaysNothingOpens() {
        val main = SignInSupport.dashboard().requireActivity() as app.ui.base.BaseActivity
        // The launcher gets null as its first argument and a BrowserLauncher from the test's
        // Kodein container.
        LoginLauncher(null, SignInSupport.kodein.direct.instance<BrowserLauncher>()).launch(main, 0, false)
        // Draining the main looper runs anything the launch posted before the check, so a late
        // start would still be caught.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
