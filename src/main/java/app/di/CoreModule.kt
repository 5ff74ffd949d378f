package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigLibraryProvider
import app.core.ConnectivityChecker
import app.core.CoreLibraryProvider
import app.deeplink.coreDeepLinksModule
import app.core.ui.module.CoreMainUiModuleHolder
import app.network.NetworkLibraryProvider
import app.services.MobileServiceType
import app.services.core.CoreServicesModule
import app.ui.base.CoreUiModules
import app.ui.base.DigitFormatter
import app.ui.base.DisplayableError
import app.ui.base.ErrorLevel
import app.ui.base.MenuItemsProvider
import app.ui.base.NoConnectivityDialogPresenter
import app.ui.dashboard.DashboardStateHolder
import app.ui.dashboard.DashboardUniverse
import app.user.UserPreferences
import app.user.UserSession
import app.user.UserSessionManager
import app.viewmodel.ViewModelFactory
import e.b.b.t.browser.BrowserLauncher
import com.orange.myorange.ocd.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.on
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Core DI module: pulls in the shared modules and binds the core components.
 */
val coreModule = Kodein.Module("coreModule") {
    import(CoreUiModules.module)
    import(CoreMainUiModuleHolder.module)
    import(coreDeepLinksModule)
    import(CoreServicesModule.module)
    // Binding a type that an imported module already binds throws unless overriding is allowed.
    // Singleton factories run once, on first retrieval; instance() then resolves the argument from
    // this container by its expected type.
    bind<UserPreferences>() with singleton { UserPreferences(instance()) }
    bind<UserSession>() with singleton { UserSessionManager(instance(), instanceOrNull()) }
    // Provider, not singleton: each lookup builds a fresh factory over this container, which finds
    // each view model bound under its class name (in the app's context, as the Android bindings such
    // as SharedPreferences need).
    bind<ViewModelProvider.Factory>() with provider { ViewModelFactory(dkodein.on(instance<Context>())) }
    // Errors known to the app, built once and shared by the singleton below
    val errors = listOf(
        DisplayableError(
            R.id.error_no_connectivity,
            R.string.error_no_network,
            errorLevel = ErrorLevel.TECHNICAL
        ),
        DisplayableError(
            R.id.error_not_implemented,
            R.string.error_not_yet_implemented,
            errorLevel = ErrorLevel.FUNCTIONAL
        ),
        DisplayableError(
            R.id.error_internal,
            R.string.error_internal,
            errorLevel = ErrorLevel.TECHNICAL
        )
    )
    // The one errors list built above, so every consumer of this singleton sees the same three
    // entries.
    bind<List<DisplayableError>>() with singleton { errors }
    bind<BrowserLauncher>() with singleton(creator = BrowserLauncherFactory)
    bind<ConnectivityChecker>() with singleton { ConnectivityChecker(instance()) }
    bind<NoConnectivityDialogPresenter>() with singleton { NoConnectivityDialogPresenter() }
    bind<MobileServiceType>() with singleton(creator = MobileServiceInit)
    // Every universe that a part binds (the dashboard's sheets and cards), in the order bound.
    bind<List<DashboardUniverse>>() with singleton { allInstances<DashboardUniverse>() }
    bind<DashboardStateHolder>() with singleton { DashboardStateHolder(instance()) }
    bind<DigitFormatter>() with singleton { DigitFormatter(instance()) }
    // The licence lists of the libraries that core uses, shown by the third-party screen.
    bind<ConfigLibraryProvider>() with singleton(creator = ConfigLibraryProviderBinding)
    bind<NetworkLibraryProvider>() with singleton(creator = NetworkLibraryProviderBinding)
    bind<CoreLibraryProvider>() with singleton(creator = CoreLibraryProviderBinding)
    bind<MenuItemsProvider>() with singleton(creator = MenuItemsProviderBinding)
}
