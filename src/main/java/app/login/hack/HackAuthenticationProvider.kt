/*
 * Builds the singleton HackAuthenticationMethod. It reads the config from DashboardSettings and
 * falls back to a default HackAuthenticationConfig when the authentication configuration or its
 * hack section is null.
 */
package app.login.hack

import app.config.DashboardSettings
import com.orange.omnis.config.HackAuthenticationConfig
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object HackAuthenticationProvider : (NoArgSimpleBindingKodein<Any?>) -> HackAuthenticationMethod {

    override fun invoke(scope: NoArgSimpleBindingKodein<Any?>): HackAuthenticationMethod {
        // The delegated instance is resolved on first read, which happens within this same call.
        val omnisConfiguration: DashboardSettings by scope.kodein.instance()
        return HackAuthenticationMethod(
            omnisConfiguration.authenticationConfiguration?.hackAuthenticationConfig ?: HackAuthenticationConfig(),
            scope.instance()
        )
    }
}
