package app.core.ui.module

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.auth.flow.AuthenticationDomainModule
import app.menu.config.BrandingViewModel
import app.dashboard.DashboardViewModel
import app.libraries.ThirdPartyLibrariesViewModel
import app.messages.MessagesViewModel
import app.settings.LanguageSelectionViewModel
import app.splash.SplashConfigViewModel
import notifications.NotificationsModule

/** Kodein bindings of the core main UI. */
object CoreMainUiModuleHolder {
    /**
     * Name under which this module's bindings are registered.
     */
    private const val MODULE_TAG = "coreMainUiModule"

    /**
     * The bindings below run only when a container imports this module.
     */
    val module: Kodein.Module = Kodein.Module(MODULE_TAG, init = ModuleBindings)

    private object ModuleBindings : (Kodein.Builder) -> Unit {
        override operator fun invoke(receiver: Kodein.Builder) {
            with(receiver) {
                import(AuthenticationDomainModule.module)
                import(NotificationsModule.module)
                // Singletons are built once per scope on first lookup. The true argument
                // synchronizes that creation, so concurrent first lookups share one instance. Bind
                // and created tokens are distinct classes naming the same type, and lookups match
                // by type, not by token class.
                Bind(TT(SessionHolderRef()), null, null) with Singleton(
                    scope, contextType, TT(SessionRef()), null, true, TutorialManagerBinding)
                Bind(TT(ConsentSourceRef()), null, null) with Singleton(
                    scope, contextType, TT(ConsentRef()), null, true, SideMenuBinding)
                // View models are provided under their class name as tag.
                Bind(TT(OmnisConfigHolderRef()), OmnisConfigHolder::class.java.name, null) with Provider(
                    contextType, TT(OmnisConfigHolderCreatedRef()), OmnisConfigBinding)
                // Provider builds a new view model on every lookup. Lookups must pass the same
                // class-name tag, so renaming or moving a class changes its key.
                Bind(TT(SplashConfigBindRef()), SplashConfigViewModel::class.java.name, null) with Provider(
                    contextType, TT(SplashConfigCreatedRef()), UiStateBinding)
                Bind(TT(DashboardViewModelBindRef()), DashboardViewModel::class.java.name, null) with Provider(
                    contextType, TT(DashboardViewModelCreatedRef()), DashboardViewModelBinding)
                Bind(TT(LanguageSelectionBindRef()), LanguageSelectionViewModel::class.java.name, null) with Provider(
                    contextType, TT(LanguageSelectionCreatedRef()), SettingsModuleRef)
                Bind(TT(MessagesBindRef()), MessagesViewModel::class.java.name, null) with Provider(
                    contextType, TT(MessagesCreatedRef()), MessagesBinding)
                Bind(TT(BrandingBindRef()), BrandingViewModel::class.java.name, null) with Provider(
                    contextType, TT(BrandingCreatedRef()), BrandingBinding)
                Bind(TT(ThirdPartyLibrariesBindRef()), ThirdPartyLibrariesViewModel::class.java.name, null) with Provider(
                    contextType, TT(ThirdPartyLibrariesCreatedRef()), ProviderListBinding)
                // Each type and tag pair is bound once here. A second untagged HomeDeepLink
                // binding would clash unless overriding were allowed.
                Bind(TT(StorageRef()), null, null) with Singleton(
                    scope, contextType, TT(StorageProviderRef()), null, true, ServiceBinding)
                Bind(TT(ThemeRef()), null, null) with Singleton(
                    scope, contextType, TT(ThemeProviderRef()), null, true, SingletonBinding)
                Bind(TT(NetworkRef()), null, null) with Singleton(
                    scope, contextType, TT(NetworkProviderRef()), null, true, ShareDeepLinkBinding)
                Bind(TT(TrackerRef()), null, null) with Singleton(
                    scope, contextType, TT(LocaleProviderRef()), null, true, AssistanceDeepLinkBinding)
                Bind(TT(SharedRef()), null, null) with Singleton(
                    scope, contextType, TT(AnalyticsRef()), null, true, NavigationTutorialDeepLinkBinding)
                Bind(TT(NotificationCenterRef()), null, null) with Singleton(
                    scope, contextType, TT(ThemeStateRef()), null, true, NotificationCenterDeepLinkBinding)
                Bind(TT(LicenseListRef()), null, null) with Singleton(
                    scope, contextType, TT(LicenseRef()), null, true, LicenseProviderBinding)
                Bind(TT(SettingsRef()), null, null) with Singleton(
                    scope, contextType, TT(TutorialListCreatedRef()), null, true, TutorialListBinding)
            }
        }
    }
}
