package app.core.ui.module

import app.deeplink.handlers.SettingsDeepLink
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object SettingsDeepLinkBinding : (NoArgSimpleBindingKodein<Any?>) -> SettingsDeepLink {
    override fun invoke(Receiver: NoArgSimpleBindingKodein<Any?>): SettingsDeepLink {
        // Runs once for the SettingsDeepLink singleton and needs a bound Context.
        return SettingsDeepLink(Receiver.dkodein.Instance(TT(ContextHolderRef()), null))
    }
}
