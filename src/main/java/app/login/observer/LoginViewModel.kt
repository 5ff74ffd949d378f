/*
 * Backs the login screen by watching the shared authentication status. The status drives loading,
 * and Connecting starts the minimum-time flag. Dashboard state and that flag are merged into
 * canContinue through three observers. authenticationResult merges the stateFlow of every login
 * way.
 */
package app.login.observer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import authentication.ui.UiDependencies
import app.core.ApiError
import app.ui.dashboard.DashboardStateHolder
import app.network.setValueOnMain
import app.user.UserSession

/**
 * Combines login state, dashboard readiness and the minimum loading time into loading,
 * canContinue and authenticationResult for the login screen.
 */
class LoginViewModel(
    authenticationService: AuthenticationState,
    userService: UserSession,
    private val dashboardUniversesMonitor: DashboardStateHolder,
    val authentications: List<UiDependencies>,
    debugInfo: LoginDebugInfo?
) : ViewModel() {

    val loginState = authenticationService.stateLiveData
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val isLoading: LiveData<Boolean> = loading
    @JvmField
    val minLoadingTimeElapsed = MutableLiveData<Boolean>()

    /**
     * Assigned in init, which runs after canContinue and authenticationResult are built, so the
     * forever observer attaches last.
     */
    val loginStateObserver: LoginStateObserver
    /**
     * MediatorLiveData forwards its sources only while canContinue itself has active observers.
     */
    val canContinue = MediatorLiveData<Boolean>().apply {
        addSource(loginState, AuthenticationStatusObserver(this@LoginViewModel))
        addSource(dashboardUniversesMonitor.state, DashboardStateObserver(this@LoginViewModel))
        addSource(minLoadingTimeElapsed, MinLoadingTimeObserver(this@LoginViewModel))
    }
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val authenticationResult = MediatorLiveData<ApiError>().apply {
        val errorObserver = ApplyObserver(this)
        authentications.forEach {
            it.stateFlow.postValue(null)
            val any: LiveData<ApiError> = it.stateFlow as LiveData<ApiError>
            addSource(any, errorObserver)
        }
    }

    init {
        userService.userLiveData
        loginStateObserver = LoginStateObserver()
        // observeForever has no lifecycle, so onCleared must remove the observer or the service's
        // LiveData would keep this view model reachable. If a status is already set, it is
        // delivered immediately.
        loginState.observeForever(loginStateObserver)
    }

    override fun onCleared() {
        loginState.removeObserver(loginStateObserver)
    }


    /**
     * All three must hold at once: logged in, dashboard READY and minLoadingTimeElapsed exactly
     * true. A null minLoadingTimeElapsed counts as false.
     */
    fun updateCanContinue() {
        // For example, LoggedIn and READY with minLoadingTimeElapsed still null gives false.
        canContinue.setValueOnMain(
            loginState.value is AuthenticationStatus.LoggedIn && dashboardUniversesMonitor.state.value == DashboardStateHolder.State.READY && minLoadingTimeElapsed.value == true)
    }

    inner class LoginStateObserver : Observer<AuthenticationStatus> {
        override fun onChanged(state: AuthenticationStatus) {
            // The when has no else, so these branches must cover every AuthenticationStatus.
            // LoggedIn keeps the current value: after Connecting it stays true, and straight from
            // Idle it stays false.
            loading.setValueOnMain(when (state) {
                is AuthenticationStatus.Idle -> false
                is AuthenticationStatus.Connecting -> true
                is AuthenticationStatus.Authenticated -> true
                is AuthenticationStatus.LoggedIn -> isLoading.value
                is AuthenticationStatus.Failed -> false
            })
            // Connecting clears minLoadingTimeElapsed, then posts ShowFlagRunnable to the main
            // looper to run after 1000 ms.
            if (state is AuthenticationStatus.Connecting) {
                minLoadingTimeElapsed.setValueOnMain(false)
                // Earlier runnables are not removed, so each Connecting schedules its own, counted
                // from that event.
                Handler(Looper.getMainLooper()).postDelayed(ShowFlagRunnable(this@LoginViewModel), 1000)
            }
        }
    }
}
