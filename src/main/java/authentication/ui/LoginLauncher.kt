/*
 * Starts login from an activity in one of three ways: LoginActivity, a browser launch or an error
 * snackbar. The displayHack flag and the configured authentication type decide which one. The
 * four-argument launch forwards to the three-argument one, so both take the same path.
 */
package authentication.ui

import android.content.Intent
import android.view.View
import app.config.AuthenticationConfiguration
import app.config.LoginAuthenticationType
import app.config.WebAuthenticationType
import app.login.callback.AuthenticationUiContract
import app.ui.base.BaseActivity
import e.b.b.t.browser.BrowserLauncher
import app.ui.components.actionresult.SnackbarHelper
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity

/**
 * Launcher.
 */
class LoginLauncher(
    val configuration: AuthenticationConfiguration?,
    val navigationController: BrowserLauncher
) : AuthenticationUiContract {

    /**
     * If displayHack is true, LoginActivity opens whatever the configuration says. Otherwise the
     * configuration's type decides, and a null configuration or type ends in the else branch.
     */
    override fun launch(activity: BaseActivity, requestCode: Int, displayHack: Boolean) {
        val intent = Intent(activity, LoginActivity::class.java)
        // Sends the flag to LoginActivity under the display_hack extra key.
        intent.putExtra("display_hack", displayHack)
        if (displayHack) {
            activity.startActivityForResult(intent, requestCode)
            if (!displayHack) {
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
            }
        } else when (configuration?.type) {
            is LoginAuthenticationType -> {
                // The activity is started for a result, so the caller gets the outcome under
                // requestCode. The slide-up transition has to come right after the start call for
                // it to apply to this launch.
                activity.startActivityForResult(intent, requestCode)
                if (!displayHack) {
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
                }
            }
            is WebAuthenticationType -> navigationController.openUrl(activity, "")
            else -> {
                // The snackbar is anchored to the root of the activity's content view. The !!
                // throws NullPointerException if that view is not found.
                val rootView = activity.findViewById<View>(android.R.id.content)!!.rootView
                val snackbarHook = SnackbarHelper()
                snackbarHook.showSnackbar(activity, rootView, "No authentication ways configured", 10_000)
            }
        }
    }

    /**
     * billingEnabled is not used here, so this call behaves exactly like the three-argument
     * launch.
     */
    override fun launch(activity: BaseActivity, requestCode: Int, displayHack: Boolean, billingEnabled: Boolean) {
        launch(activity, requestCode, displayHack)
    }
}
