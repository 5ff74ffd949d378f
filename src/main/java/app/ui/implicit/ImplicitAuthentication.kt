/*
 * Holds what the implicit sign-in way gives the shared authentication UI: its config, an error
 * stateFlow that starts at null, and a new ImplicitAuthFragment on each read of fragment.
 * Construction registers both implicit error keys with the DisplayableErrorRegistry before any
 * state is set.
 */
package app.ui.implicit

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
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

class ImplicitAuthentication(
    val authenticationService: AuthenticationState,
    val authenticationWayConfig: ImplicitAuthenticationConfig,
    displayableErrorsManager: DisplayableErrorRegistry,
    val networkManager: ConnectivityChecker,
    val analyticsTracker: AnalyticsTracker?
) : UiDependencies {

    /**
     * Null means no error. It has no initializer because it is assigned in init, after the error
     * registrations.
     */
    override val stateFlow: MutableLiveData<ApiError?>

    init {
        val networkError = DisplayableError(
            key = R.id.error_implicit_generic,
            displayTextRes = R.string.error_implicit_generic,
            errorLevel = ErrorLevel.TECHNICAL
        )
        displayableErrorsManager.register(networkError)

        val modemError = DisplayableError(
            key = R.id.error_implicit_need_mobile_connection,
            displayTextRes = R.string.error_implicit_need_mobile_connection,
            errorLevel = ErrorLevel.FUNCTIONAL
        )
        displayableErrorsManager.register(modemError)

        // Set directly rather than posted, so the initial null is visible at once. LiveData allows
        // this only on the main thread.
        stateFlow = MutableLiveData()
        stateFlow.value = null
    }

    override val fragment: BaseFragment
        get() = ImplicitAuthFragment()
    override val wayConfig: AuthenticationWayConfig
        get() = authenticationWayConfig

}
