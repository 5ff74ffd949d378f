/*
 * Singleton creator that builds EdenModuleProviders directly, with no container dependencies.
 */
package app.eden

import org.kodein.di.bindings.NoArgSimpleBindingKodein

val EdenProvidersBinding: NoArgSimpleBindingKodein<Any?>.() -> EdenModuleProviders = {
    EdenModuleProviders()
}
