package app.core.ui.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.config.DashboardSettings
import app.tutorial.TutorialStep
import app.user.UserSession
import com.orange.omnis.domain.user.User

/**
 * Activity-wide view model of the main screen (also read as the dashboard's main view model):
 * whether the splash has finished, the signed-in user, the sign-in state and the flags the main
 * activity and the dashboard share.
 */
class AuthViewModel(
    authenticationState: AuthenticationState,
    userSession: UserSession,
    val navigationController: DashboardSettings
) : ViewModel() {

    /** Set true by the splash when its animation ends; the dashboard is installed on true. */
    val mutableConnectionState = MutableLiveData<Boolean>()
    val connectionState: LiveData<Boolean> = mutableConnectionState

    /** The signed-in user, null while nobody is signed in. */
    val currentUser: LiveData<User?> = userSession.userLiveData

    /** String resource id of a sign-in error to show on the main screen. */
    @JvmField
    val pageIndex = MutableLiveData<Int?>()

    /** Set when the pending overlay is asked for. */
    val mutableFallbackRequested = MutableLiveData<Boolean>()

    /** True once a sign-in screen reported that a sign-in is on its way. */
    var authInProgress: Boolean = false

    /** Set on a restored start; the dashboard then opens at its first position. */
    @JvmField
    var restoreFlag: Boolean = false

    /** Every change of the sign-in state, for the dashboard cards. */
    val zeroCountObserver: LiveData<AuthenticationState2> = authenticationState.stateLiveData

    /** True while nobody is signed in, so a browser sign-in may be needed. */
    val zeroCountFlag: LiveData<Boolean> = authenticationState.stateLiveData.map {
        it is AuthenticationState2.Idle || it is AuthenticationState2.Failed
    }

    /** The tutorial step found for the current dashboard page, if any. */
    var tutorialStep: TutorialStep? = null
}
