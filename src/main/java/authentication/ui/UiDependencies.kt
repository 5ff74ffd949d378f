/*
 * Describes what one login UI part supplies: its host fragment, an error state that can be
 * observed, and its authentication way config.
 */
package authentication.ui

import androidx.lifecycle.MutableLiveData
import app.core.ApiError
import app.config.AuthenticationWayConfig
import app.ui.base.BaseFragment

/**
 * UI dependencies.
 */
interface UiDependencies {
    val fragment: BaseFragment
    /**
     * The value is nullable, so it can hold null as well as an ApiError.
     */
    val stateFlow: MutableLiveData<ApiError?>
    val wayConfig: AuthenticationWayConfig
}
