package app.ui.mobileconnect

import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState
import app.core.ApiError
import app.core.ConnectivityChecker
import app.ui.mobileconnect.MobileConnectWebViewClient
import app.ui.mobileconnect.setValueOnMain

class MobileConnectViewModel(
    val authenticationService: AuthenticationState,
    val mobileConnectAuthentication: MobileConnectAuthentication,
    val mobileConnectClient: MobileConnectWebViewClient,
    val networkManager: ConnectivityChecker,
    val callback: AnalyticsTracker?
) : w.p.b0_2() {

    /**
     * Errors from here and from the observer end up in the same MobileConnectAuthentication state.
     */
    fun postError(error: ApiError) = mobileConnectAuthentication.stateFlow.setValueOnMain(error)

}
