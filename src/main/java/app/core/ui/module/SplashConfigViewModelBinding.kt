package app.core.ui.module

import app.splash.SplashConfigViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object SplashConfigViewModelBinding : (NoArgBindingKodein<Any?>) -> SplashConfigViewModel {
    override fun invoke(Receiver: NoArgBindingKodein<Any?>): SplashConfigViewModel {
        // A new view model per lookup; DashboardSettings must be bound or resolution throws.
        return SplashConfigViewModel(Receiver.dkodein.Instance(TT(DashboardSettingsRefAlt()), null))
    }
}
