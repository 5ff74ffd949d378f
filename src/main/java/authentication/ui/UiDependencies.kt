package authentication.ui

import app.core.ApiError
import app.config.AuthenticationWayConfig
import app.ui.base.BaseFragment

/**
 * UI dependencies.
 */
interface UiDependencies {
    /**
     * Holds a nullable ApiError, so collectors must handle null values.
     */
    val fragment: BaseFragment
    val stateFlow: w.p.t<ApiError?>
    val authConfig: AuthenticationWayConfig
}
