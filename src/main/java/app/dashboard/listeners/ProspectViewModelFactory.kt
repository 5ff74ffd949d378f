package app.dashboard.listeners

import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Creates the [ProspectConfigViewModel] from the configuration.
 */
object ProspectViewModelFactory : (NoArgBindingKodein<Any?>) -> ProspectConfigViewModel {
    /**
     * Bound with a provider, so every lookup builds a new instance from the current configuration.
     */
    override fun invoke(contextHolder: NoArgBindingKodein<Any?>): ProspectConfigViewModel = contextHolder.run {

        // Retrieve DI elements.
        val omnisConfiguration: DashboardSettings by kodein.instance()

        // Create Android view model.
        ProspectConfigViewModel(omnisConfiguration)
    }
}
