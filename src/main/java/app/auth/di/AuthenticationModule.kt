/*
 * Combines the authentication UI, data and domain bindings into one Kodein module. importOnce
 * keeps each of the three sub-modules from being bound twice.
 */
package app.auth.di

import authentication.ui.AuthenticationUiModule
import app.auth.wassup.AuthenticationDataModule
import app.auth.flow.AuthenticationDomainModule
import org.kodein.di.Kodein

object AuthenticationModule {

  val authenticationModule = Kodein.Module("AuthenticationModule") {
		importOnce(AuthenticationUiModule.authenticationUiModule)
		importOnce(AuthenticationDataModule.authenticationDataModule)
		importOnce(AuthenticationDomainModule.authenticationDomainModule)
	}
}
