/*
 * Registers SosDeepLinkHandler as a singleton, so the container builds it on the first request and
 * reuses it afterwards.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.SosDeepLinkHandler
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/***********************************************************************************************************************
 * SosDeepLinkHandler binding definition to be used with DI.
 ***********************************************************************************************************************/
val DisplayModule: Kodein.Builder.() -> Unit = {
    bind<SosDeepLinkHandler>() with singleton {
        // instance() resolves the constructor argument by its inferred type, so the container must
        // hold a binding for that parameter type.
        SosDeepLinkHandler(instance())
    }
}
