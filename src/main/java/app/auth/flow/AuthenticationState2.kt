package app.auth.flow

import app.config.AuthenticationWayConfig
import app.core.ApiError

/**
 * Observed states of the authentication flow.
 */
sealed class AuthenticationState2 {
    class LoggedIn(val config: AuthenticationWayConfig) : AuthenticationState2()
    class Authenticated(val config: AuthenticationWayConfig) : AuthenticationState2()
    class Connecting(val config: AuthenticationWayConfig) : AuthenticationState2()
    class Failed(val config: AuthenticationWayConfig, val error: ApiError) : AuthenticationState2()
    class Idle : AuthenticationState2()
}
