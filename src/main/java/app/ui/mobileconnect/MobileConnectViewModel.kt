package app.ui.mobileconnect

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.auth.flow.AuthenticationState
import app.core.ApiError
import app.core.ConnectivityChecker
import app.ui.mobileconnect.MobileConnectWebViewClient
import app.network.setValueOnMain

class MobileConnectViewModel(
    val authenticationService: AuthenticationState,
    val mobileConnectAuthentication: MobileConnectAuthentication,
    val mobileConnectClient: MobileConnectWebViewClient,
    val networkManager: ConnectivityChecker,
    val analyticsTracker: AnalyticsTracker?
) : ViewModel() {

    /**
     * Errors from here and from the observer end up in the same MobileConnectAuthentication state.
     * Posted, so the error comes after the reset that finishing the web sign-in screen makes.
     */
    fun postError(error: ApiError) = mobileConnectAuthentication.stateFlow.postValue(error)

}
