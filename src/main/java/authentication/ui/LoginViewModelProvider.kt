/*
 * Builds a new LoginViewModel from container lookups every time the tagged provider binding is
 * resolved.
 */
package authentication.ui

import app.user.UserSession
import app.auth.flow.AuthenticationState
import app.login.observer.LoginDebugInfo
import app.login.observer.LoginViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

/**
 * allInstances collects every bound UiDependencies, and the list may be empty. instanceOrNull
 * gives null instead of throwing when LoginDebugInfo has no binding. The plain instance calls
 * throw if their type is unbound.
 */
val LoginViewModelProvider: NoArgSimpleBindingKodein<Any?>.() -> LoginViewModel = {
    LoginViewModel(
        instance<AuthenticationState>(),
        instance<UserSession>(),
        instance(),
        allInstances<UiDependencies>(),
        instanceOrNull<LoginDebugInfo>()
    )
}
