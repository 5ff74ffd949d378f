package app.di

import android.app.Application
import android.content.Context
import app.OcdConfig
import app.config.DashboardSettings
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.QuantityFormatter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The app's core container (coreModule and the bindings BaseApplication adds, with OcdConfig) for
 * the main screens' tests while OCDApplication is not in the build yet. Android's own services come
 * from the Context bound here instead of androidXModule, whose SharedPreferences binding is ambiguous
 * with coreModule's.
 */
class MainScreensTestApplication : Application(), KodeinAware {
    override val kodein = Kodein.lazy {
        bind<Context>() with instance(this@MainScreensTestApplication)
        bind<android.content.SharedPreferences>() with singleton { androidx.preference.PreferenceManager.getDefaultSharedPreferences(this@MainScreensTestApplication) }
        import(coreModule)
        import(app.auth.wassup.AuthenticationDataModule.authenticationDataModule)
        bind<DashboardSettings>() with singleton { OcdConfig() }
        bind<DisplayableErrorRegistry>() with singleton { DisplayableErrorRegistry(instance()) }
        bind<QuantityFormatter>() with singleton { QuantityFormatter(instance(), instance()) }
    }
}
