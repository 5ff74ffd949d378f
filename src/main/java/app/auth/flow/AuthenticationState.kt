/*
 * Contract for the login state: exposes the auth method, current configuration and status
 * LiveData, and offers callback-based login, logout and markLoggedIn.
 */
package app.auth.flow

import androidx.lifecycle.LiveData
import app.config.AuthenticationWayConfig
import app.core.ApiError
import analytics.AuthMethod

interface AuthenticationState {
    val authMethod: AuthMethod
    val stateLiveData: LiveData<AuthenticationStatus>
    val config: AuthenticationWayConfig?

    fun login(authenticationWayConfig: AuthenticationWayConfig, onComplete: (ApiError?) -> Unit)
    fun logout(onComplete: () -> Unit)
    fun markLoggedIn()
}
