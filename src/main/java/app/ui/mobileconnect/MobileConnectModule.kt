/*
 * Kodein module for the Mobile Connect screen: the web view client and authentication are
 * singletons, while each view model lookup by its class-name tag builds a new instance.
 */
package app.ui.mobileconnect

import app.auth.di.AuthenticationModule.authenticationModule
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object MobileConnectModule {
val moduleDefinition = Kodein.Module(name = "mobileConnectAuthenticationModule") {
    // importOnce skips the import if another module already brought authenticationModule in.
    importOnce(authenticationModule)

    bind<MobileConnectWebViewClient>() with singleton(creator = MobileConnectWebViewClientProvider)
    bind<MobileConnectAuthentication>() with singleton(creator = MobileConnectAuthenticationProvider)
    // The view model is tagged with its class name
    bind<MobileConnectViewModel>(tag = MobileConnectViewModel::class.java.name) with provider(MobileConnectViewModelProvider)
}
}
