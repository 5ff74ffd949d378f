/*
 * Singleton creator that gives MobileConnectWebViewClient the prospect authentication URL from the
 * dashboard settings.
 */
package app.ui.mobileconnect

import app.config.LoginAuthenticationType
import app.config.DashboardSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object MobileConnectWebViewClientProvider : (NoArgSimpleBindingKodein<Any?>) -> MobileConnectWebViewClient {

    override fun invoke(arg: NoArgSimpleBindingKodein<Any?>): MobileConnectWebViewClient {
        val omnisConfiguration: DashboardSettings by arg.kodein.instance()
        val authenticationSettings = omnisConfiguration.authenticationConfiguration?.type as? LoginAuthenticationType
        // No configuration, a non-login type, or missing prospect settings or URL all yield an
        // empty redirect URL.
        val redirectUrl = authenticationSettings?.prospectAuthentication?.url ?: ""

        return MobileConnectWebViewClient(redirectUrl)
    }
}
