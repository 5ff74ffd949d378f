/*
 * Applies the result of a mobile connect sign-in. An error is stored unchanged on the
 * MobileConnectAuthentication stateFlow through setValueOnMain, and its message is logged. Success
 * marks the user logged in and logs a success event, leaving stateFlow unchanged.
 */
package app.ui.mobileconnect

import analytics.AuthMethod
import analytics.authentication.AuthenticationErrorEvent
import analytics.authentication.AuthenticationSuccessEvent
import app.core.ApiError
import app.network.setValueOnMain
import app.ui.base.toNetworkType

class MobileConnectErrorObserver(private val viewModel: MobileConnectViewModel) :
    (ApiError?) -> Unit {

    override fun invoke(apiError: ApiError?) {
        val type = AuthMethod.MOBILE_CONNECT
        if (apiError != null) {
            // Unlike the implicit observer, this keeps the original error key.
            viewModel.mobileConnectAuthentication.stateFlow.setValueOnMain(apiError)
            viewModel.analyticsTracker?.logEvent(
                AuthenticationErrorEvent(
                    viewModel.networkManager.toNetworkType(), type, apiError.message ?: ""
                )
            )
        } else {
            viewModel.authenticationService.markLoggedIn()
            viewModel.analyticsTracker?.logEvent(
                AuthenticationSuccessEvent(
                    viewModel.networkManager.toNetworkType(), type
                )
            )
        }
    }

}
