/*
 * Exposes ImplicitAuthenticationModuleBuilder as a named Kodein module for the implicit sign-in
 * way.
 */
package app.ui.implicit

import org.kodein.di.Kodein

object ImplicitAuthenticationModule {

    val module = Kodein.Module(name = "implicitAuthenticationModule", init = ImplicitAuthenticationModuleBuilder)
}
