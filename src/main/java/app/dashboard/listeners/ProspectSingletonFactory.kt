package app.dashboard.listeners

import app.auth.flow.AuthenticationState
import app.config.DashboardSettings
import app.ui.base.DisplayableErrorRegistry
import app.user.UserSession
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ProspectSingletonFactory : (NoArgSimpleBindingKodein<Any?>) -> ProspectViewModel {
    /**
     * Bound as a singleton, so this runs once per container and the sheet order is read only once.
     */
    override fun invoke(contextHolder: NoArgSimpleBindingKodein<Any?>): ProspectViewModel {
        return contextHolder.run {

            // Retrieve DI elements.
            val omnisConfiguration: DashboardSettings by kodein.instance()
            // Resolved eagerly, unlike the configuration, which is resolved lazily when
            // dashboardConfiguration is read.
            val authenticationService: AuthenticationState = instance()
            val userService: UserSession = instance()

            // Get user order from configuration.
            val userOrder = omnisConfiguration.dashboardConfiguration.prospectSheetOrder

            // Passed on to the base universe.
            val displayableErrorsManager: DisplayableErrorRegistry = instance()

            // Create prospect view model.
            ProspectViewModel(authenticationService, userService, userOrder, displayableErrorsManager)
        }
    }
}
