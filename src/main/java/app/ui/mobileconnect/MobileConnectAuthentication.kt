/*
 * Holds what the mobile connect sign-in way gives the shared authentication UI: its redirect
 * config, an error stateFlow that starts at null, and a new MobileConnectFragment on each read of
 * fragment. Construction registers three error keys, all at technical level. The generic key and
 * the access-denied key share one display text.
 */
package app.ui.mobileconnect

import androidx.lifecycle.MutableLiveData
import app.config.AuthenticationWayConfig
import app.config.RedirectAuthenticationConfig
import app.core.ApiError
import app.ui.base.BaseFragment
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.ErrorLevel
import authentication.ui.UiDependencies
import com.orange.myorange.ocd.R

class MobileConnectAuthentication(
    val authenticationWayConfig: RedirectAuthenticationConfig, displayableErrorsManager: DisplayableErrorRegistry
) : UiDependencies {

    /**
     * Null means no error. The observer, the view model and the fragment all write to it.
     */
    override val stateFlow: MutableLiveData<ApiError?>

    init {
        val networkError = DisplayableError(
            key = R.id.error_connect_generic,
            displayTextRes = R.string.mobile_connect_auth_generic_error,
            errorLevel = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(networkError)

        val urlError = DisplayableError(
            key = R.id.error_connect_url_not_found,
            displayTextRes = R.string.mobile_connect_auth_url_error,
            errorLevel = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(urlError)

        val accessError = DisplayableError(
            key = R.id.error_connect_access_denied,
            displayTextRes = R.string.mobile_connect_auth_generic_error,
            errorLevel = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(accessError)

        stateFlow = MutableLiveData()
        // Set rather than posted, so the initial null is visible at once. LiveData allows this
        // only on the main thread.
        stateFlow.value = null
    }

    override val fragment: BaseFragment
        get() = MobileConnectFragment()
    override val wayConfig: AuthenticationWayConfig
        get() = authenticationWayConfig

}
