/*
 * Registers the auth domain singletons in a Kodein module: a store built on the injected
 * SharedPreferences, an AuthenticationState, and the library provider.
 */
package app.auth.flow

import android.content.SharedPreferences
import app.user.UserSession
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object AuthenticationDomainModule {
/** The same module under the name that AuthenticationModule imports. */
val authenticationDomainModule get() = module

val module = Kodein.Module(name = "authenticationDomainModule") {

    bind<AuthPreferencesStore>() with singleton {
        val preferences = instance<SharedPreferences>()
        AuthPreferencesStore(preferences)
    }


    // An AuthenticationViewModel satisfies this binding, and it needs UserSession and
    // AuthenticationHandler, which this module does not bind itself, so the container must provide
    // them.
    bind<AuthenticationState>() with singleton {
        val userService = instance<UserSession>()
        val authenticator = instance<AuthenticationHandler>()
        val authPrefsStore = instance<AuthPreferencesStore>()

        AuthenticationViewModel(userService, authenticator, authPrefsStore)
    }


    bind<AuthenticationDomainLibraries>() with singleton {
        AuthenticationDomainLibraries()
    }
}
}
