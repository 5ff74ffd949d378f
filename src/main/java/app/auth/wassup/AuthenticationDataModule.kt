package app.auth.wassup

import app.eden.edenModule
import app.auth.flow.AuthenticationHandler
import app.shared.core.library.translator.wassupTranslatorModule
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * Authentication module for injections.
 */
val authenticationDataModule = Kodein.Module(name = "authenticationDataModule") {
    import(edenModule)
    import(wassupTranslatorModule)

    // The singleton is built on first request, resolving its dependencies through the container.
    bind<AuthenticationHandler>() with singleton(creator = AuthDataModuleFactory)

    bind<AuthMethodsProvider>() with singleton(creator = AuthMethodsProviderFactory)
}
