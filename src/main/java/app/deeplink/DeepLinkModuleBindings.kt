/*
 * Binds DeepLinkRouter, tagged with its class name, to a provider, so each lookup builds a new
 * router.
 */
package app.deeplink

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

internal val coreDeepLinksyModuleBindings: Kodein.Builder.() -> Unit = {
    bind<DeepLinkRouter>(tag = DeepLinkRouter::class.java.name) with provider(DeepLinkProviderFactory)
}
