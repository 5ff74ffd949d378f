package authentication.ui

import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * A null authenticationConfiguration sends LoginLauncher to its error message unless displayHack is
 * set.
 */
val LoginLauncherFactory: NoArgSimpleBindingKodein<Any?>.() -> LoginLauncher = {
    val configuration by kodein.instance<DashboardSettings>()
    LoginLauncher(configuration.authenticationConfiguration, instance())
}
