/*
 * Gathers the implicit, credentials, prospect and redirect authentication settings of a login
 * flow; each is optional, so any of them may be null.
 */
package app.config

import com.orange.omnis.config.CredentialsAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig

/**
 * Prospect and redirect entries share the RedirectAuthenticationConfig type, so only their
 * property names tell them apart.
 */
class LoginAuthenticationType(
        val implicitAuthentication: ImplicitAuthenticationConfig? = null,
        credentialsAuthenticationConfig: CredentialsAuthenticationConfig? = null,
        val prospectAuthentication: RedirectAuthenticationConfig? = null,
        val redirectAuthenticationConfig: RedirectAuthenticationConfig? = null,
) : AuthenticationType() {
    // The credentials argument is stored under its own property name
    val credentialsAuthentication: CredentialsAuthenticationConfig? = credentialsAuthenticationConfig
}
