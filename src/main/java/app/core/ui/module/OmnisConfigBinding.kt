package app.core.ui.module

import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object OmnisConfigBinding : (NoArgBindingKodein<Any?>) -> AuthViewModel {
    override fun invoke(Receiver: NoArgBindingKodein<Any?>): AuthViewModel {
        // Resolved lazily; only its configuration is read below.
        val omnisConfiguration by Receiver.kodein.Instance(TT(DashboardSettingsRef()), null)
        val omnis = Receiver.dkodein.Instance(TT(OmnisStateRef()), null)
        val component = Receiver.dkodein.Instance(TT(ComponentRef()), null)
        // This first read triggers the lazy lookup of omnisConfiguration, between the direct ones.
        val feature2 = omnisConfiguration
        val tutorial = Receiver.dkodein.Instance(TT(ConsentStateRef()), null)
        val network = Receiver.dkodein.Instance(TT(DeviceInfoRef()), null)
        // Null when no AnalyticsTracker is bound, while the other lookups fail instead.
        val locale = Receiver.dkodein.InstanceOrNull(TT(ConfigProviderRef()), null)
        return AuthViewModel(omnis, component, feature2, tutorial, network, locale)
    }
}
