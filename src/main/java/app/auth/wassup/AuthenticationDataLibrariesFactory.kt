/*
 * This is the creation lambda that authenticationDataModule's singleton binding runs to make
 * AuthenticationDataLibraries.
 */
package app.auth.wassup

import org.kodein.di.bindings.NoArgSimpleBindingKodein

val AuthenticationDataLibrariesFactory: NoArgSimpleBindingKodein<Any?>.() -> AuthenticationDataLibraries = {
    AuthenticationDataLibraries()
}
