/*
 * Fills a Kodein builder: it imports the shared authentication module once, then binds
 * ImplicitAuthentication as a singleton built by ImplicitViewModelProvider.
 */
package app.ui.implicit

import app.auth.di.AuthenticationModule
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal object ImplicitAuthenticationModuleBuilder : Function1<Kodein.Builder, Unit> {

    override fun invoke(builder: Kodein.Builder) {
        builder.importOnce(AuthenticationModule.authenticationModule)

        builder.bind<ImplicitAuthentication>() with builder.singleton(creator = ImplicitViewModelProvider)
    }
}
