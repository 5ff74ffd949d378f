package app.core.ui.module

import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object AuthViewModelBinding : (NoArgBindingKodein<Any?>) -> AuthViewModel {
    override fun invoke(Receiver: NoArgBindingKodein<Any?>): AuthViewModel {
        // Resolved lazily; only its configuration is read below.
        val omnisConfiguration by Receiver.kodein.Instance(TT(DashboardSettingsRef()), null)
        val authenticationState = Receiver.dkodein.Instance(TT(AuthenticationStateRef()), null)
        val userSession = Receiver.dkodein.Instance(TT(UserSessionRef()), null)
        // This first read triggers the lazy lookup of omnisConfiguration, between the direct ones.
        val dashboardSettings = omnisConfiguration
        val dashboardStateHolder = Receiver.dkodein.Instance(TT(DashboardStateHolderRef()), null)
        val connectivityChecker = Receiver.dkodein.Instance(TT(ConnectivityCheckerRef()), null)
        // Null when no AnalyticsTracker is bound, while the other lookups fail instead.
        val analyticsTracker = Receiver.dkodein.InstanceOrNull(TT(AnalyticsTrackerRef()), null)
        return AuthViewModel(authenticationState, userSession, dashboardSettings, dashboardStateHolder, connectivityChecker, analyticsTracker)
    }
}
