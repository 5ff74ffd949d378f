/*
 * Puts the login UI bindings into one Kodein module. LoginDebugInfo and the launcher are shared
 * singletons, and LoginViewModel is created fresh on every lookup.
 */
package authentication.ui

import app.login.callback.AuthenticationUiContract
import app.login.observer.LoginDebugInfo
import app.login.observer.LoginViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AuthenticationUiModule {
/**
 * Authentication module for injections.
 */
val authenticationUiModule = Kodein.Module(name = "authenticationUiModule") {
    bind<LoginDebugInfo>() with singleton(creator = LoginDebugInfoFactory)
    // The tag is the class's full name, so a lookup must give that same tag. The provider builds a
    // new LoginViewModel each time.
    bind<LoginViewModel>(LoginViewModel::class.java.name) with provider(LoginViewModelProvider)
    bind<AuthenticationUiContract>() with singleton(creator = LoginLauncherFactory)
}
}
