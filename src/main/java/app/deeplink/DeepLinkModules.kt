/*
 * Exposes the deep-link bindings as a named Kodein module that other containers can import.
 */
package app.deeplink

import org.kodein.di.Kodein

val coreDeepLinksModule = Kodein.Module("coreDeepLinksModule", init = coreDeepLinksyModuleBindings)
