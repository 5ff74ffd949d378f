package app.core.ui.module

import app.deeplink.handlers.HomeDeepLink
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object HomeDeepLinkBinding : (NoArgSimpleBindingKodein<Any?>) -> HomeDeepLink {
    override fun invoke(Receiver: NoArgSimpleBindingKodein<Any?>): HomeDeepLink {
        // Runs once for the HomeDeepLink singleton, and Context must be bound.
        return HomeDeepLink(Receiver.dkodein.Instance(TT(ContextRef()), null))
    }
}
