package app.ui.mobileconnect

import app.config.AuthenticationWayConfig
import app.config.RedirectAuthenticationConfig
import app.core.ApiError
import app.ui.base.BaseFragment
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.ErrorLevel
import authentication.ui.UiDependencies
import com.orange.myorange.ocd.R

/**
 * Registers three displayable errors and starts with no error.
 */
class MobileConnectAuthentication(
    val authenticationWayConfig: RedirectAuthenticationConfig, displayableErrorsManager: DisplayableErrorRegistry
) : UiDependencies {

    override val stateFlow: w.p.t<ApiError?>

    init {
        val networkError = DisplayableError(
            id = R.id.error_connect_generic,
            textId = R.string.mobile_connect_auth_generic_error,
            level = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(networkError)

        val urlError = DisplayableError(
            id = R.id.error_connect_url_not_found,
            textId = R.string.mobile_connect_auth_url_error,
            level = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(urlError)

        // Shares its text with the generic error but keeps its own id, so the two can still be
        // told apart.
        val accessError = DisplayableError(
            id = R.id.error_connect_access_denied,
            textId = R.string.mobile_connect_auth_generic_error,
            level = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(accessError)

        stateFlow = w.p.t()
        // The state starts at null, the no-error value.
        stateFlow.m(null)
    }

    /**
     * Builds a new fragment on every read.
     */
    override val authConfig: BaseFragment
        get() = MobileConnectFragment()
    override val route: AuthenticationWayConfig
        get() = authenticationWayConfig

}
