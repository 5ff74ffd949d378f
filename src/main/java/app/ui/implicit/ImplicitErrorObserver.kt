/*
 * Turns the result of an implicit sign-in into UI state, login status and an analytics event. On
 * failure it posts the generic implicit error, whatever the original error was, and logs the
 * original message. On success it clears the error, marks the user logged in and logs a success
 * event.
 */
package app.ui.implicit

import analytics.AuthMethod
import analytics.authentication.AuthenticationErrorEvent
import analytics.authentication.AuthenticationSuccessEvent
import app.core.ApiError
import app.ui.base.toNetworkType
import com.orange.myorange.ocd.R

class ImplicitErrorObserver(private val viewModel: ImplicitAuthentication) : (ApiError?) -> Unit {

    override fun invoke(apiError: ApiError?) {
        val type = AuthMethod.IMPLICIT
        if (apiError != null) {
            viewModel.stateFlow.postValue(ApiError(R.id.error_implicit_generic))
            viewModel.analyticsTracker?.logEvent(
                AuthenticationErrorEvent(
                    viewModel.networkManager.toNetworkType(),
                    type,
                    apiError.message ?: ""
                )
            )
        } else {
            // apiError is null in this branch, so this clears the error.
            viewModel.stateFlow.postValue(apiError)

            viewModel.authenticationService.markLoggedIn()

            viewModel.analyticsTracker?.logEvent(
                AuthenticationSuccessEvent(viewModel.networkManager.toNetworkType(), type)
            )
        }
    }


}
