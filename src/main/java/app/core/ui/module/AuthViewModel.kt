package app.core.ui.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.config.DashboardSettings
import app.core.ConnectivityChecker
import app.network.setValueOnMain
import app.ui.dashboard.DashboardStateHolder
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.User

/**
 * State of the main screen, shared by MainActivity, the splash and the dashboard: whether the splash
 * has finished (connectionState), the logged user, and the authentication error to show. Built at
 * the start, it restores a stored sign-in.
 */
class AuthViewModel(
    val authenticationState: AuthenticationState,
    userSession: UserSession,
    val dashboardSettings: DashboardSettings,
    val dashboardStateHolder: DashboardStateHolder,
    val connectivityChecker: ConnectivityChecker,
    val analyticsTracker: AnalyticsTracker?
) : ViewModel() {
    val mutableConnectionState = MutableLiveData<Boolean>()
    val connectionState: LiveData<Boolean> = mutableConnectionState
    val currentUser: LiveData<User?> = userSession.userLiveData
    /** String id of the authentication error to show. */
    val pageIndex = MutableLiveData<Int>()
    val mutableFallbackRequested = MutableLiveData<Boolean>()
    @JvmField
    var restoreFlag = false
    var authInProgress = false

    init {
        // A new process starts Idle: a stored sign-in signs in again (its session headers, then LoggedIn).
        // One that the server refuses is told (pageIndex) and its user let go, so the dashboard offers to sign in.
        val config = authenticationState.config
        if (config != null && authenticationState.stateLiveData.value is AuthenticationStatus.Idle) {
            authenticationState.login(config) { error ->
                if (error == null) authenticationState.markLoggedIn()
                else userSession.setLoggedUser(null) { pageIndex.setValueOnMain(R.string.auth_generic_login_error) }
            }
        }
    }
}
