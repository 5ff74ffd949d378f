package app.di

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.base.DisplayableErrorRegistry
import app.ui.base.LocaleContextWrapper
import app.ui.base.QuantityFormatter
import app.ui.base.currentLocale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.DashboardSettings
import app.user.UserLibraryProvider
import app.user.UserSession
import analytics.AnalyticsTracker
import com.orange.omnis.ui.ApplicationLifecycleObserver
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.bindings.ExternalSource
import org.kodein.di.bindings.externalFactory
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.TypeReference
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.singleton
import timber.log.Timber
import java.util.Locale

/**
 * Base application that owns the Kodein container; each concrete application supplies its own
 * modules through modules().
 */
abstract class BaseApplication : Application(), KodeinAware {

    override val kodeinTrigger: KodeinTrigger? = null

    /**
     * Kodein.lazy builds the container on first use, so the subclass's modules() is never called
     * while the base class is still being constructed.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@BaseApplication))
        import(coreModule)
        // Lookups made outside an Android context (a deep-link handler's, the rating prompt's) find
        // no contexted SharedPreferences binding: they get the app's default preferences.
        externalSources += object : ExternalSource {
            override fun getFactory(kodein: BindingKodein<*>, key: Kodein.Key<*, *, *>): ((Any?) -> Any)? =
                if (key.type == TT(SharedPreferences::class.java)) externalFactory { PreferenceManager.getDefaultSharedPreferences(this@BaseApplication) } else null
        }
        bind<DashboardSettings>() with singleton { appConfig }
        // modules of the concrete application, allowed to override the bindings above
        importAll(modules, allowOverride = true)
        // These bindings come after importAll and do not override, so a subclass module binding
        // the same type clashes with them.
        bind<UserLibraryProvider>() with singleton {
            UserLibraryProvider()
        }
        bind<DisplayableErrorRegistry>() with singleton {
            DisplayableErrorRegistry(instance())
        }
        bind<QuantityFormatter>() with singleton {
            QuantityFormatter(instance(), instance())
        }
    }

    abstract val modules: List<Kodein.Module>

    /** The app's settings, bound for everything that reads DashboardSettings. */
    abstract val appConfig: DashboardSettings

    open fun customConfiguration(): DashboardSettings? = null

    /**
     * Analytics is optional: with no AnalyticsTracker bound this stays null and onCreate skips
     * starting it.
     */
    private val analyticsTracker: AnalyticsTracker? by instanceOrNull()
    /**
     * Resolved on first read, and that first read is what builds the container.
     */
    private val userSession: UserSession by instance()
    private val omnisConfiguration: DashboardSettings by instance()
    private val mainLifecycleObserver: ApplicationLifecycleObserver by instance()
    /**
     * Falls back to the JVM default locale while the user session holds no locale.
     */
    fun locale(): Locale {
        return userSession.preferredLocaleLiveData.value
            ?: Locale.getDefault()
    }

    /**
     * Subclassing TypeReference keeps the type argument available at runtime for Kodein lookups.
     */
    class AnalyticsTrackerTypeRef : TypeReference<AnalyticsTracker>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = applicationContext
        val locale = locale()
        val resources = context.resources
        val configuration = resources.configuration
        /**
         * Only the language is compared, so going from en-US to en-GB leaves the default locale
         * and configuration as they are.
         */
        if (configuration.currentLocale.language != locale.language) {
            Locale.setDefault(locale)
            configuration.setLocale(locale)
        }
        /**
         * Runs on every configuration change, even when the language already matched.
         */
        resources.updateConfiguration(configuration, resources.displayMetrics)

        LocaleContextWrapper(context.createConfigurationContext(configuration))
    }

    override fun onCreate() {
        super.onCreate()

        // enable crashlytics
        try {
            // A failure here is only logged, so startup still goes on.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } catch (e: Exception) {
            Timber.e(e, "Could not initialize Crashlytics")
        }

        // ensure that the locale is one of the configured ones, else use the configured default
        val locales = omnisConfiguration.localizedActionLabels.map { ll -> ll.locale }
        // An empty list skips the check. With fr and en configured, a user on de is moved to the
        // entry flagged default, or else the first entry.
        if (locales.isNotEmpty() && !locales.contains(locale())) {
            // first() cannot throw here because locales is non-empty and holds one entry per
            // label.
            val newLocale = omnisConfiguration.localizedActionLabels.find { l -> l.isDefault }
                ?: omnisConfiguration.localizedActionLabels.first()

            userSession.setPreferredLocale(newLocale.locale)
        }

        // observe the lifecycle of the whole application
        ProcessLifecycleOwner.get().lifecycle.addObserver(mainLifecycleObserver)

        // start analytics when a logger is bound
        analyticsTracker?.init(applicationContext, locale())
    }

    /**
     * Keeps the UserSession type argument available at runtime for Kodein lookups.
     */
    class UserSessionTypeRef : TypeReference<UserSession>()
    /**
     * Keeps the DashboardSettings type argument available at runtime for Kodein lookups.
     */
    class AppConfigTypeRef : TypeReference<DashboardSettings>()
    /**
     * Keeps the ApplicationLifecycleObserver type argument available at runtime for Kodein
     * lookups.
     */
    class LifecycleObserverTypeRef : TypeReference<ApplicationLifecycleObserver>()
}
