/*
 * Contract for signing in from a configuration and signing out, each reporting asynchronously
 * through a Result callback.
 */
package app.auth.flow

import app.config.AuthenticationWayConfig
import com.orange.omnis.domain.user.User

interface AuthenticationHandler {
    fun authenticate(authenticationWayConfig: AuthenticationWayConfig, onComplete: (Result<User>) -> Unit)
    fun logout(onComplete: (Result<Unit>) -> Unit)
}
