package app.core.ui.module

import app.deeplink.handlers.SettingsDeepLink
import org.kodein.di.TT
import org.kodein.di.bindings.SimpleBindingKodein

object SingletonBinding : (SimpleBindingKodein<Any?>) -> SettingsDeepLink {
    override fun invoke(Receiver: SimpleBindingKodein<Any?>): SettingsDeepLink {
        // Runs once for the SettingsDeepLink singleton and needs a bound Context.
        return SettingsDeepLink(Receiver.dkodein.Instance(TT(ContextHolderRef()), null))
    }
}
