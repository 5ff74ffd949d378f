package app.auth.flow

import app.config.AuthenticationWayConfig
import app.core.ApiError

/**
 * Observed states of the authentication flow.
 */
internal sealed class AuthenticationState2 {
    /**
     * Does not keep its config as a property, unlike the other states.
     */
    class LoggedIn(authenticationWayConfig: AuthenticationWayConfig) : AuthenticationState2()
    class Authenticated(val authenticationWayConfig: AuthenticationWayConfig) : AuthenticationState2()
    class Connecting(val authenticationWayConfig: AuthenticationWayConfig) : AuthenticationState2()
    class Failed(val authenticationWayConfig: AuthenticationWayConfig, val error: ApiError) : AuthenticationState2()
    class Idle : AuthenticationState2()
}
