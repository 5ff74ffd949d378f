/*
 * Gathers the core main UI's dependency bindings into one named Kodein module. ModuleBindings is
 * the module's init function: it imports the authentication domain and notifications modules, then
 * binds tutorial, side menu, deep link and license or tutorial list objects as singletons, and
 * screen view models as providers keyed by class name. Each instance() call inside a creator
 * resolves when that binding is retrieved, from the container the module was imported into, so
 * those types must be bound there by then. instanceOrNull() marks the arguments that may be
 * absent.
 */
package app.core.ui.module

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import app.auth.flow.AuthenticationDomainModule
import app.config.DashboardSettings
import app.deeplink.handlers.AssistanceDeepLink
import app.deeplink.handlers.HomeDeepLink
import app.deeplink.handlers.NavigationTutorialDeepLink
import app.deeplink.handlers.NotificationCenterDeepLink
import app.deeplink.handlers.SettingsDeepLink
import app.deeplink.handlers.ShareDeepLink
import app.menu.config.BrandingViewModel
import app.dashboard.DashboardViewModel
import app.libraries.ThirdPartyLibrariesViewModel
import app.messages.MessagesViewModel
import app.settings.LanguageSelectionViewModel
import app.sidemenu.SideMenuViewModel
import app.splash.SplashConfigViewModel
import app.tutorial.TutorialListProvider
import app.tutorial.TutorialManager
import notifications.module as notificationsModule

/** Kodein bindings of the core main UI. */
object CoreMainUiModuleHolder {
    /**
     * Constant name handed to Kodein.Module, so the module always carries the same name.
     */
    private const val MODULE_TAG = "coreMainUiModule"

    /**
     * Built once when the holder object initializes; ModuleBindings runs each time the module is
     * imported into a Kodein builder.
     */
    val module: Kodein.Module = Kodein.Module(MODULE_TAG, init = ModuleBindings)

    /**
     * An object implementing the builder function type, so it can be passed as init in place of a
     * lambda.
     */
    private object ModuleBindings : (Kodein.Builder) -> Unit {
        override operator fun invoke(receiver: Kodein.Builder) {
            // Imported modules add their bindings to this same container, so their types can feed
            // the instance() calls below.
            with(receiver) {
                import(AuthenticationDomainModule.module)
                import(notificationsModule)
                // Singletons are built once, on first lookup.
                bind<TutorialManager>() with singleton { TutorialManager(instance(), instanceOrNull()) }
                // A singleton, unlike the class-name-keyed view models below, so every lookup
                // shares one side menu view model.
                bind<SideMenuViewModel>() with singleton { SideMenuViewModel(instance()) }
                // View models are provided under their class name as tag, as ViewModelFactory looks
                // them up; a provider builds a new view model on every lookup, so renaming or moving
                // a class changes its key.
                bind<AuthViewModel>(AuthViewModel::class.java.name) with provider(creator = AuthViewModelBinding)
                // A named creator object takes the place of a lambda; lookup by tag works as for
                // the lambda providers.
                bind<SplashConfigViewModel>(SplashConfigViewModel::class.java.name) with provider(creator = SplashConfigViewModelBinding)
                // This is the imported DashboardViewModel. A second class with the same simple
                // name, from app.ui.dashboard, is bound next under its own full-name tag, so the
                // two keys never clash.
                bind<DashboardViewModel>(DashboardViewModel::class.java.name) with provider {
                    DashboardViewModel(instance(), instance(), instance(), instance())
                }
                // The view model of each universe's sheet (app.ui.dashboard.DashboardFragment).
                bind<app.ui.dashboard.DashboardViewModel>(app.ui.dashboard.DashboardViewModel::class.java.name) with provider {
                    app.ui.dashboard.DashboardViewModel(instance(), instance())
                }
                bind<LanguageSelectionViewModel>(LanguageSelectionViewModel::class.java.name) with provider {
                    val omnisConfiguration: DashboardSettings = instance()
                    // Language selection is offered only with more than one localized label entry:
                    // size 1 gives false, size 3 gives true. The settings are fetched once and
                    // reused for both arguments.
                    LanguageSelectionViewModel(instance(), instanceOrNull(), omnisConfiguration.localizedActionLabels.size > 1, omnisConfiguration.localizedActionLabels)
                }
                bind<MessagesViewModel>(MessagesViewModel::class.java.name) with provider {
                    // The type argument is spelled out because only the notificationsConfiguration
                    // field of the settings is passed on.
                    MessagesViewModel(instanceOrNull(), instance(), instance(), instance<DashboardSettings>().notificationsConfiguration)
                }
                bind<BrandingViewModel>(BrandingViewModel::class.java.name) with provider {
                    val omnisConfiguration: DashboardSettings = instance()
                    // The settings go in whole and, separately, as their about-files part.
                    BrandingViewModel(instance(), omnisConfiguration.aboutFilesConfiguration, omnisConfiguration)
                }
                bind<ThirdPartyLibrariesViewModel>(ThirdPartyLibrariesViewModel::class.java.name) with provider(creator = ThirdPartyLibrariesViewModelBinding)
                // Deep link handlers are singletons, so each lookup returns the one handler built
                // on first use.
                bind<HomeDeepLink>() with singleton(creator = HomeDeepLinkBinding)
                bind<SettingsDeepLink>() with singleton(creator = SettingsDeepLinkBinding)
                bind<ShareDeepLink>() with singleton { ShareDeepLink(instance()) }
                bind<AssistanceDeepLink>() with singleton { AssistanceDeepLink(instance()) }
                bind<NavigationTutorialDeepLink>() with singleton { NavigationTutorialDeepLink(instance()) }
                bind<NotificationCenterDeepLink>() with singleton { NotificationCenterDeepLink(instance()) }
                // Both list providers are built with no injected dependencies.
                bind<LicenseProvider>() with singleton { LicenseProvider() }
                bind<TutorialListProvider>() with singleton { TutorialListProvider() }
            }
        }
    }
}
