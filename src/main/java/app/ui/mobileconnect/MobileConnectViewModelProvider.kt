/*
 * Provider creator that assembles a new MobileConnectViewModel per lookup from authentication
 * state, the singleton authentication and web view client, a connectivity checker, and a tracker
 * that may be absent.
 */
package app.ui.mobileconnect

import analytics.AnalyticsTracker
import app.auth.flow.AuthenticationState
import app.core.ConnectivityChecker
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

object MobileConnectViewModelProvider : (NoArgBindingKodein<Any?>) -> MobileConnectViewModel {
    override fun invoke(arg: NoArgBindingKodein<Any?>): MobileConnectViewModel {
        // Arguments follow the constructor's order; each plain instance() lookup throws if its
        // type has no binding.
        return MobileConnectViewModel(
                arg.instance<AuthenticationState>(),
                arg.instance<MobileConnectAuthentication>(),
                arg.instance<MobileConnectWebViewClient>(),
                arg.instance<ConnectivityChecker>(),
                // The analytics logger is optional
                arg.instanceOrNull<AnalyticsTracker>()
        )
    }
}
