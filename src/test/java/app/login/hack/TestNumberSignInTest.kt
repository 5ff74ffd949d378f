/*
 * Runs the test-number sign-in end to end under Robolectric. The path goes from the settings row
 * through the login screen and its preset dialog to a signed-in session shown on the dashboard. A
 * second test checks that the view model refuses a blank number. AppLauncher is reset after each
 * test.
 */
package app.login.hack

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.user.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity
import com.orange.omnis.main.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Sign-in with a test number (integration backend): the settings' test-number row opens the
 * login screen with only that way; a preset picked from its list signs that line in with the test
 * headers. A blank number is refused.
 */
@RunWith(RobolectricTestRunner::class)
class TestNumberSignInTest {

    @After
    fun reset() = AppLauncher.reset()

    @Test
    fun aPresetPickedFromSettingsSignsThatLineIn() {
        // The dashboard is opened first so its account row can be checked once the sign-in
        // finishes.
        val dashboard = SignInSupport.dashboard()
        val settings = AppLauncher.launch(SettingsActivity::class.java.name, Duration.ofSeconds(1))
        settings.findViewById<View>(R.id.l_menu_hackmode).performClick()
        // followStarted returns the activity that settings started, here the login screen.
        val login = AppLauncher.followStarted(settings, Duration.ofSeconds(1)) as LoginActivity
        // Among the fragments that extend BaseFragment, only the test-number one may be present.
        assertEquals(listOf(HackAuthenticationFragment::class.java),
            login.supportFragmentManager.fragments.filterIsInstance<app.ui.base.BaseFragment>().map { it.javaClass })

        login.findViewById<View>(R.id.l_menu_select_number).performClick()
        val presets = ShadowDialog.getLatestDialog() as MaterialDialog
        // checkItem takes a zero-based index, so this picks the second preset.
        presets.checkItem(1)
        presets.getActionButton(WhichButton.POSITIVE).performClick()
        // The login screen finishes once the sign-in completes, and the session and dashboard are
        // checked only after that.
        waitFor { login.isFinishing }
        assertEquals("069100002", SignInSupport.kodein.direct.instance<UserSession>().userLiveData.value!!.mainMsisdn)
        assertEquals("069100002", dashboard.binding.lAccountMerge.tvAccountLogin.text.toString())
    }

    /**
     * A fresh ViewModelStore gives a new view model from the app's factory on each call, with no
     * state carried over from another test.
     */
    private fun viewModel() = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
        .get(HackAuthenticationViewModel::class.java)

    @Test
    fun aBlankNumberIsRefused() {
        val viewModel = viewModel()
        // The input is only spaces, which the test expects to be refused.
        viewModel.msisdn.value = "  "
        viewModel.submitMsisdn()
        // Idling lets any update posted to the main thread land before the LiveData is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.authentication_hack_invalid_number, viewModel.invalidMsisdnMessage.value)
    }
}
