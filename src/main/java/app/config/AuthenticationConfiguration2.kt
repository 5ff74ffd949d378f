package app.config

import com.orange.omnis.config.CredentialsAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig

/**
 * Every constructor parameter is optional and defaults to null, so a no-argument instance carries
 * no authentication configuration at all.
 */
class AuthenticationConfiguration2(
        val implicitAuthentication: ImplicitAuthenticationConfig? = null,
        credentialsAuthenticationConfig: CredentialsAuthenticationConfig? = null,
        val prospectAuthentication: RedirectAuthenticationConfig? = null,
        redirectAuthenticationConfig: RedirectAuthenticationConfig? = null,
) : AuthenticationType() {
    // The credentials and second redirect arguments are accepted but not stored
    val credentialsAuthentication: CredentialsAuthenticationConfig? = null
}
