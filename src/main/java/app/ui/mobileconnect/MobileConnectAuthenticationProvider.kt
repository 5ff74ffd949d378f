/*
 * Kodein singleton creator that builds MobileConnectAuthentication from the dashboard's prospect
 * authentication settings, plus the bound DisplayableErrorRegistry.
 */
package app.ui.mobileconnect

import app.config.LoginAuthenticationType
import app.config.DashboardSettings
import app.config.RedirectAuthenticationConfig
import app.ui.base.DisplayableErrorRegistry
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object MobileConnectAuthenticationProvider : (NoArgSimpleBindingKodein<Any?>) -> MobileConnectAuthentication {

    override fun invoke(arg: NoArgSimpleBindingKodein<Any?>): MobileConnectAuthentication {
        val omnisConfiguration: DashboardSettings by arg.kodein.instance()
        // A default RedirectAuthenticationConfig is used when authenticationConfiguration is null,
        // its type isn't LoginAuthenticationType, or prospectAuthentication is null.
        return MobileConnectAuthentication(
                (omnisConfiguration.authenticationConfiguration?.type as? LoginAuthenticationType)?.prospectAuthentication
                    ?: RedirectAuthenticationConfig(),

                arg.instance<DisplayableErrorRegistry>()
        )
    }
}
