/*
 * Builds a DeepLinkRouter from every DeepLinkHandler bound in the container.
 */
package app.deeplink

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.allInstances

internal val DeepLinkProviderFactory: NoArgSimpleBindingKodein<Any?>.() -> DeepLinkRouter = {
    DeepLinkRouter(allInstances())
}
