/*
 * Holds the chosen authentication type and an optional HackAuthenticationConfig; both are null
 * when not set.
 */
package app.config

import com.orange.omnis.config.HackAuthenticationConfig

data class AuthenticationConfiguration(
    val type: AuthenticationType? = null,
    val hackAuthenticationConfig: HackAuthenticationConfig? = null
) {
    override fun toString(): String =
        "AuthenticationConfiguration(type=$type, hackAuthenticationConfig=$hackAuthenticationConfig)"
}
