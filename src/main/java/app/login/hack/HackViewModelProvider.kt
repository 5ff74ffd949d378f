/*
 * Builds the view model from three Kodein instances, inferred by type in the order
 * AuthenticationState, HackAuthenticationMethod, UserSession.
 */
package app.login.hack

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object HackViewModelProvider : (NoArgBindingKodein<Any?>) -> HackAuthenticationViewModel {

    override fun invoke(scope: NoArgBindingKodein<Any?>): HackAuthenticationViewModel =
        HackAuthenticationViewModel(
            scope.instance(),
            scope.instance(),
            scope.instance()
        )
}
