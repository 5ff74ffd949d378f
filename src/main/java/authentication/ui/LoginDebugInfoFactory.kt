/*
 * Builds the LoginDebugInfo singleton by copying country and environment from DashboardSettings.
 * The Kodein delegate resolves the settings when the factory first reads them.
 */
package authentication.ui

import app.config.DashboardSettings
import app.login.observer.LoginDebugInfo
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val LoginDebugInfoFactory: NoArgSimpleBindingKodein<Any?>.() -> LoginDebugInfo = {
    val configuration by kodein.instance<DashboardSettings>()
    LoginDebugInfo(configuration.country, configuration.environment)
}
