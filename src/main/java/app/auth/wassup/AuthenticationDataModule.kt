/*
 * Puts the authentication data bindings into one Kodein module and imports the modules they depend
 * on.
 */
package app.auth.wassup

import app.eden.edenModule
import app.auth.flow.AuthenticationHandler
import app.wassup.translator.WassupTranslatorModule
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object AuthenticationDataModule {
/**
 * Authentication module for injections.
 */
val authenticationDataModule = Kodein.Module(name = "authenticationDataModule") {
    // importOnce skips a module the container has already imported, so the same module is not
    // bound twice.
    importOnce(edenModule)
    importOnce(WassupTranslatorModule)

    // Under singleton, the factory runs once per container, and every AuthenticationHandler lookup
    // returns that one WassupAuthenticator.
    bind<AuthenticationHandler>() with singleton(creator = AuthDataModuleFactory)

    bind<AuthenticationDataLibraries>() with singleton(creator = AuthenticationDataLibrariesFactory)
}
}
