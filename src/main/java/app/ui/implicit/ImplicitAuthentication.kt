package app.ui.implicit

import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState
import app.config.AuthenticationWayConfig
import app.core.ApiError
import app.core.ConnectivityChecker
import app.ui.base.BaseFragment
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.ErrorLevel
import authentication.ui.UiDependencies
import com.orange.myorange.ocd.R
import com.orange.omnis.config.ImplicitAuthenticationConfig

/**
 * Each construction registers both errors again. The module binds this as a singleton.
 */
class ImplicitAuthentication(
    val authenticationService: AuthenticationState,
    val authenticationWayConfig: ImplicitAuthenticationConfig,
    displayableErrorsManager: DisplayableErrorRegistry,
    val networkManager: ConnectivityChecker,
    val callback: AnalyticsTracker?
) : UiDependencies {

    override val stateFlow: w.p.t<ApiError?>

    init {
        // The ids registered here must match the ids posted to stateFlow. ImplicitErrorObserver
        // posts error_implicit_generic on any failure.
        val networkError = DisplayableError(
            id = R.id.error_implicit_generic,
            textId = R.string.error_implicit_generic,
            level = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(networkError)

        val modemError = DisplayableError(
            id = R.id.error_implicit_need_mobile_connection,
            textId = R.string.error_implicit_need_mobile_connection,
            level = ErrorLevel.FUNCTIONAL
        )
        displayableErrorsManager.register(modemError)

        stateFlow = w.p.t()
        // The state starts at null, the same value the observer posts on success.
        stateFlow.m(null)
    }

    /**
     * Builds a new fragment on every read.
     */
    override val authConfig: BaseFragment
        get() = ImplicitAuthFragment()
    override val route: AuthenticationWayConfig
        get() = authenticationWayConfig

}
