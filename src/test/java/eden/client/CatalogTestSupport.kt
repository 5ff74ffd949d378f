package eden.client

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.config.AceConfiguration
import app.config.EdenConfiguration
import app.config.RatingConfiguration
import app.services.core.NullSmsService
import app.ui.base.DisplayableErrorRegistry
import app.user.UserPreferences
import app.user.UserSession
import app.user.UserSessionManager
import e.b.b.t.browser.BrowserLauncher
import app.http.ApiHttpClientConfig
import standin.StandInServers
import app.config.DashboardSettings
import app.core.ConnectivityChecker
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RuntimeEnvironment

/** Helpers shared by the catalog tests: the app's Kodein and waiting on callbacks. */
object CatalogTestSupport {
    fun app(): Application = RuntimeEnvironment.getApplication()

    private var builtFor: Application? = null
    private var built: Kodein? = null

    /**
     * The app's Kodein when the application provides one; until the start is in the build, the
     * same modules over the app's settings (OcdConfig) and the core bindings they use.
     */
    fun kodein(modules: List<Kodein.Module>): Kodein {
        val app = app()
        (app as? KodeinAware)?.let { return it.kodein }
        if (builtFor !== app) {
            connectWifi()
            built = Kodein {
                import(catalogCore)
                modules.forEach { import(it, allowOverride = true) }
                bind<Context>() with instance(app)
                bind<DashboardSettings>() with singleton { settings() }
                bind<ConnectivityChecker>() with singleton { ConnectivityChecker(app) }
            }
            builtFor = app
        }
        return built!!
    }

    /** The app's settings as OcdConfig sets them for the catalog. */
    fun settings(): DashboardSettings = object : DashboardSettings() {}.apply {
        val server = StandInServers.start()
        edenConfiguration = EdenConfiguration(httpClientConfiguration = ApiHttpClientConfig("$server/"))
        aceConfiguration = AceConfiguration(
            httpClientConfiguration = ApiHttpClientConfig("$server/ace/"),
            defaultSheetsCatalogKeys = listOf("services")
        )
        ratingConfiguration = RatingConfiguration(isRatingEnabled = true)
    }

    /** The core bindings the catalog screens use, bound as the app's CoreModule binds them. */
    val catalogCore = Kodein.Module("catalogTestCore") {
        bind<UserSession>() with singleton {
            UserSessionManager(UserPreferences(app().getSharedPreferences("user_test", Context.MODE_PRIVATE)), null)
        }
        bind<DisplayableErrorRegistry>() with singleton { DisplayableErrorRegistry(emptyList()) }
        bind<BrowserLauncher>() with singleton { BrowserLauncher(app(), NullSmsService()) }
    }

    /** Robolectric starts without transports: the app's ConnectivityChecker then reads offline. */
    fun connectWifi() = app.auth.SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)

}
