/*
 * Because the class is sealed, a when over these states can be exhaustive. Every state except Idle
 * carries the AuthenticationWayConfig it concerns, and Failed also carries the ApiError.
 */
package app.auth.flow

import app.config.AuthenticationWayConfig
import app.core.ApiError

/**
 * Observed states of the authentication flow.
 */
sealed class AuthenticationStatus {
    class LoggedIn(val config: AuthenticationWayConfig) : AuthenticationStatus()
    class Authenticated(val config: AuthenticationWayConfig) : AuthenticationStatus()
    class Connecting(val config: AuthenticationWayConfig) : AuthenticationStatus()
    class Failed(val config: AuthenticationWayConfig, val error: ApiError) : AuthenticationStatus()
    class Idle : AuthenticationStatus()
}
