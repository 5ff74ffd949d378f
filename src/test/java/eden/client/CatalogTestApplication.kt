package eden.client

import android.app.Application
import android.content.Context
import app.ace.AceModule
import app.rating.ratingModule
import app.ui.base.CoreUiModules
import app.ui.base.NoConnectivityDialogPresenter
import app.user.UserPreferences
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Application for the catalog and rating screens' tests until the app's own start (OCDApplication) is in the
 * build: a Kodein of the part's modules (as OCDApplication imports them) and the core bindings
 * that they and BaseActivity read.
 */
class CatalogTestApplication : Application(), KodeinAware {
    override val kodein: Kodein by lazy {
        Kodein {
            import(CoreUiModules.module)
            import(ratingModule)
            import(AceModule.MODULE)
            import(CatalogTestSupport.catalogCore)
            bind<Context>() with instance(this@CatalogTestApplication)
            bind<app.config.DashboardSettings>() with singleton { CatalogTestSupport.settings() }
            bind<app.core.ConnectivityChecker>() with singleton { app.core.ConnectivityChecker(this@CatalogTestApplication) }
            bind<android.content.SharedPreferences>() with singleton { getSharedPreferences("rating_test", Context.MODE_PRIVATE) }
            bind<UserPreferences>() with singleton { UserPreferences(getSharedPreferences("user_test", Context.MODE_PRIVATE)) }
            bind<NoConnectivityDialogPresenter>() with singleton { NoConnectivityDialogPresenter() }
        }
    }
}
