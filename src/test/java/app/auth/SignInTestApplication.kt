package app.auth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.config.AuthenticationConfiguration
import app.config.AuthenticationConfiguration2
import app.config.DashboardSettings
import app.config.EdenConfiguration
import app.config.RedirectAuthenticationConfig
import app.core.ConnectivityChecker
import app.http.ApiHttpClientConfig
import app.login.hack.HackAuthenticationModule
import app.services.core.CoreServicesModule
import app.ui.base.CoreUiModules
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.NoConnectivityDialogPresenter
import app.ui.dashboard.DashboardStateHolder
import app.ui.implicit.ImplicitAuthenticationModule
import app.ui.mobileconnect.MobileConnectModule
import app.user.UserPreferences
import app.user.UserSession
import app.user.UserSessionManager
import app.viewmodel.ViewModelFactory
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServers
import java.util.concurrent.TimeUnit

/**
 * Application for the sign-in screens' tests until the app's own start (OCDApplication) is in the
 * build: the three sign-in modules as OCDApplication imports them on the integration backend, the
 * SMS services module, and the core bindings they and BaseActivity read (CoreModule binds them the
 * same way), over the sign-in settings of OcdConfig.
 */
class SignInTestApplication : Application(), KodeinAware {
    override val kodein: Kodein by lazy {
        Kodein {
            import(CoreUiModules.module)
            import(CoreServicesModule.module)
            import(ImplicitAuthenticationModule.module)
            import(MobileConnectModule.moduleDefinition)
            import(HackAuthenticationModule.module)
            bind<Context>() with instance(this@SignInTestApplication)
            bind<DashboardSettings>() with singleton { settings() }
            bind<ConnectivityChecker>() with singleton { ConnectivityChecker(this@SignInTestApplication) }
            bind<SharedPreferences>() with singleton { getSharedPreferences("sign_in_test", Context.MODE_PRIVATE) }
            bind<UserPreferences>() with singleton { UserPreferences(instance()) }
            bind<UserSession>() with singleton { UserSessionManager(instance(), null) }
            bind<NoConnectivityDialogPresenter>() with singleton { NoConnectivityDialogPresenter() }
            bind<DisplayableErrorRegistry>() with singleton { DisplayableErrorRegistry(emptyList()) }
            bind<BrowserLauncher>() with singleton { BrowserLauncher(this@SignInTestApplication, instance()) }
            bind<DashboardStateHolder>() with singleton { DashboardStateHolder(emptyList()) }
            bind<ViewModelProvider.Factory>() with provider { ViewModelFactory(dkodein) }
        }
    }

    companion object {
        /** The sign-in settings as OcdConfig sets them, on the stand-in servers. */
        fun settings(): DashboardSettings = object : DashboardSettings() {}.apply {
            val server = StandInServers.start()
            edenConfiguration = EdenConfiguration(httpClientConfiguration = ApiHttpClientConfig("$server/"))
            subscriptionConfiguration = AuthenticationConfiguration(
                type = AuthenticationConfiguration2(
                    implicitAuthentication = ImplicitAuthenticationConfig(),
                    prospectAuthentication = RedirectAuthenticationConfig(url = "$server/auth/signin?redirect_uri=http://localhost:8480/auth/callback")
                ),
                hackAuthenticationConfig = HackAuthenticationConfig(
                    presets = mapOf("069100001" to "Ana", "069100002" to "Ion"),
                    ip = "127.0.0.1"
                )
            )
        }

        /** Puts the device on Wi-Fi or on mobile data. */
        fun network(app: Application, transport: Int) {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /** Runs the main looper until [done] holds (Retrofit and LiveData callbacks land there). */
        fun waitFor(timeoutSeconds: Long = 15, done: () -> Boolean) {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
            while (!done()) {
                check(System.nanoTime() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
