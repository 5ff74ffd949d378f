/*
 * Login callback that publishes the result to the method's stateFlow and, on success, marks the
 * session logged in.
 */
package app.login.hack

import app.core.ApiError
import app.network.setValueOnMain
import com.orange.myorange.ocd.R

class HackAuthenticationResultObserver(private val viewModel: HackAuthenticationViewModel) : (ApiError?) -> Unit {
    override fun invoke(result: ApiError?) {
        // A non-null error is tagged with the generic error id registered by
        // HackAuthenticationMethod. Null stays null and clears the error.
        viewModel.authentication.stateFlow.setValueOnMain(result?.withCode(R.id.error_hack_generic))
        if (result == null) {
            viewModel.authenticationService.markLoggedIn()
        }
    }
}
