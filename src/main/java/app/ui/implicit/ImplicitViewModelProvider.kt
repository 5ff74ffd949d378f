/*
 * Builds the ImplicitAuthentication singleton from the Kodein container. It reads the dashboard
 * settings to find the implicit config and resolves the authentication state, error registry and
 * connectivity checker; analytics is optional.
 */
package app.ui.implicit

import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState
import app.config.DashboardSettings
import app.config.LoginAuthenticationType
import app.core.ConnectivityChecker
import app.ui.base.DisplayableErrorRegistry
import com.orange.omnis.config.ImplicitAuthenticationConfig
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

internal object ImplicitViewModelProvider : Function1<NoArgSimpleBindingKodein<Any?>, ImplicitAuthentication> {

    override fun invoke(module: NoArgSimpleBindingKodein<Any?>): ImplicitAuthentication {
        // Delegated, so the DashboardSettings lookup happens on first read inside implicitConfig,
        // not here.
        val omnisConfiguration: DashboardSettings by module.kodein.instance()

        val service: AuthenticationState = module.instance()

        // falls back to a default config when no implicit way is configured
        val implicitConfig =
            ((omnisConfiguration.authenticationConfiguration?.type as? LoginAuthenticationType)?.implicitAuthentication)
                ?: ImplicitAuthenticationConfig()

        // This registry receives the two implicit error keys when ImplicitAuthentication is
        // constructed.
        val errorsManager: DisplayableErrorRegistry = module.instance()

        val networkManager: ConnectivityChecker = module.instance()

        // instanceOrNull yields null when no AnalyticsTracker is bound, and the observers then
        // skip logging through their ?. calls.
        val analyticsTracker: AnalyticsTracker? = module.instanceOrNull()

        return ImplicitAuthentication(
            authenticationService = service,
            authenticationWayConfig = implicitConfig,
            displayableErrorsManager = errorsManager,
            networkManager = networkManager,
            analyticsTracker = analyticsTracker
        )
    }
}
