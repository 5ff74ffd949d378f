package app.cynovo.viewmodel

import androidx.lifecycle.LiveData
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo

/**
 * The wallet universe service: the wallet view model's calls under the names its other callers
 * use (dashboard card, top-up and transfer flows).
 */
interface CynoVoUniverseService : CynoVoViewModel {

    /** The wallet session and account state: NOT_STARTED or the reason the wallet can't be used. */
    val state: LiveData<CynoVoViewModelImpl.LoadState>

    /** True once the PIN was verified, until the authentication is reset. */
    fun isAuthenticated(): LiveData<Boolean> = isDataAvailable()

    /** Verifies the PIN (sent as positions on the session's keypad) and loads the user's info. */
    fun authenticate(msisdn: String, secretCode: String, onComplete: (Result<UserOMInfo>) -> Unit) =
        fetchUserInfo(msisdn, secretCode, onComplete)

    /** Loads the wallet balance; a silent request leaves the observed balance unchanged. */
    fun requestBalance(silent: Boolean, onComplete: (Result<UserOMBalance>) -> Unit) =
        fetchBalance(silent, onComplete)

    /** Forgets the PIN authentication, so the next balance or feature asks for the PIN again. */
    fun resetAuthentication() = refresh()
}
