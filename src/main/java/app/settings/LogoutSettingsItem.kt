/*
 * Settings menu action that logs the user out after a confirmation dialog. It is visible only
 * while the session holds a user. Every collaborator is resolved from the application's Kodein
 * container with InstanceOrNull, so an unbound type just skips its step. Confirming logs an
 * analytics event and then calls logout. When logout finishes, the hosting activity is closed
 * unless it is MainActivity.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.SideMenuItem
import analytics.authentication.AuthenticationLogoutEvent
import app.auth.flow.AuthenticationState
import app.config.DashboardSettings
import app.config.NoneAuthenticationType
import app.core.ConnectivityChecker
import app.ui.base.toNetworkType
import e.b.b.t.browser.BrowserLauncher
import app.ui.components.menu.ActionMenuFeature
import app.user.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class LogoutSettingsItem : ActionMenuFeature(
    R.string.settings_logout_menu,
    R.drawable.ic_power,
    SideMenuItem.LOGOUT.name
) {
    override fun isVisible(context: Context): Boolean {
        // The application context must implement KodeinAware; otherwise this cast throws
        // ClassCastException.
        val kodein = (context.applicationContext as KodeinAware).kodein
        val userService = kodein.direct.InstanceOrNull(TT(UserServiceRef()), null)
        // The item is hidden when no UserSession is bound or when it holds no current user.
        return userService?.userLiveData?.value != null
    }

    override fun execute(context: Context, arguments: Bundle) {
        val kodein = (context.applicationContext as KodeinAware).kodein
        val sessionManager = kodein.direct.InstanceOrNull(TT(SessionManagerRef()), null)
        val preferenceStore = kodein.direct.InstanceOrNull(TT(PreferenceStoreRef()), null)
        val appConfig = kodein.direct.InstanceOrNull(TT(AppConfigRef()), null)
        val navigator = kodein.direct.InstanceOrNull(TT(NavigatorRef()), null)
        val userService = kodein.direct.InstanceOrNull(TT(CurrentUserServiceRef()), null)
        val logoutUseCase = kodein.direct.InstanceOrNull(TT(LogoutUseCaseRef()), null)

        // When a main MSISDN is known, it is formatted into the message that includes it;
        // otherwise the generic message is used.
        val msisdn = userService?.userLiveData?.value?.mainMsisdn
        val message = msisdn?.let { context.getString(R.string.authentication_logout_dialog_message_with_msisdn, it) }
            ?: context.getString(R.string.authentication_logout_dialog_message)

        MaterialDialog(context, ModalDialog).apply {
            title(R.string.authentication_logout_dialog_title)
            message(text = message)

            positiveButton(R.string.confirm) {
                // The logout event is sent only when a ConnectivityChecker is bound and
                // toNetworkType yields a value.
                preferenceStore?.toNetworkType()?.let {
                    sessionManager?.logEvent(AuthenticationLogoutEvent(it))
                }

                // Everything below runs when the logout has finished, not at the moment of
                // confirmation.
                logoutUseCase?.logout {
                    if (appConfig?.authenticationConfiguration?.type is NoneAuthenticationType) {

                    }

                    // A context that is not an Activity closes nothing; MainActivity stays open,
                    // and any other activity finishes.
                    val activity = context as? Activity
                    if (activity != null && activity !is MainActivity) {
                        activity.finish()
                    }
                }
            }
            // Cancel only dismisses the dialog.
            negativeButton(R.string.cancel)
        }.show()
    }

    /**
     * TT takes the generic type argument, so UserServiceRef and CurrentUserServiceRef both look up
     * the UserSession binding.
     */
    private class UserServiceRef : TypeReference<UserSession>()
    private class SessionManagerRef : TypeReference<AnalyticsTracker>()
    private class PreferenceStoreRef : TypeReference<ConnectivityChecker>()
    private class AppConfigRef : TypeReference<DashboardSettings>()
    private class NavigatorRef : TypeReference<BrowserLauncher>()
    private class CurrentUserServiceRef : TypeReference<UserSession>()
    private class LogoutUseCaseRef : TypeReference<AuthenticationState>()
}
