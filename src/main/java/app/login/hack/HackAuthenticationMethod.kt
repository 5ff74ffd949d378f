/*
 * Plugs the number login into the UiDependencies contract. Each read of fragment builds a new
 * HackAuthenticationFragment. stateFlow starts as null and holds the latest ApiError. The init
 * block registers the generic error that HackAuthenticationResultObserver tags results with, so
 * the registry can show it at TECHNICAL level.
 */
package app.login.hack

import androidx.lifecycle.MutableLiveData
import authentication.ui.UiDependencies
import app.core.ApiError
import app.config.AuthenticationWayConfig
import app.ui.base.BaseFragment
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.ErrorLevel
import com.orange.myorange.ocd.R
import com.orange.omnis.config.HackAuthenticationConfig

class HackAuthenticationMethod(
    val config: HackAuthenticationConfig,
    displayableErrorsManager: DisplayableErrorRegistry
) : UiDependencies {

    /**
     * A custom getter with no backing field, so every access returns a fresh fragment.
     */
    override val fragment: BaseFragment get() = HackAuthenticationFragment()
    override val stateFlow = MutableLiveData<ApiError?>().apply { value = null }
    override val wayConfig: AuthenticationWayConfig get() = config

    init {
        displayableErrorsManager.register(
            DisplayableError(
                R.id.error_hack_generic,
                R.string.authentication_hack_error,
                errorLevel = ErrorLevel.TECHNICAL
            )
        )

    }

}
