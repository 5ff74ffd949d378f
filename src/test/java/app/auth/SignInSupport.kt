package app.auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Looper
import app.AppLauncher
import app.dashboard.DashboardFragment
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.Kodein
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Helpers of the sign-in tests, which run on the app's own start (OCDApplication, MainActivity). */
object SignInSupport {
    val kodein: Kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Starts the app on [target] (see AppLauncher.launch) with an empty HTTP cache. */
    fun launch(target: String?, runFor: Duration): Activity {
        // The HTTP cache is process-wide and outlives each test's app: start with an empty one.
        app.http.ApiFactory.cache()?.evictAll()
        return AppLauncher.launch(target, runFor)
    }

    /** Starts the app from its launcher and returns the dashboard that follows the splash. */
    fun dashboard(): DashboardFragment {
        val main = launch(null, Duration.ZERO) as MainActivity
        // The splash gives way when its animation ends, which Lottie loads off the main thread.
        waitFor { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment }
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment
    }

    /**
     * Ends the app's process and starts a new one on the same storage (preferences, cookies): a new
     * Application of the manifest's class, created as the device creates it. Its activities start
     * with [launch] or [dashboard].
     */
    fun newProcess() {
        AppLauncher.reset()
        Timber.uprootAll()
        val old = RuntimeEnvironment.getApplication()
        var storage: Context = old
        while (storage is ContextWrapper) storage = storage.baseContext
        val app = old.javaClass.getDeclaredConstructor().newInstance()
        shadowOf(app).callAttach(storage)
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(storage, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", app)
        RuntimeEnvironment.application = app
        app.onCreate()
    }

    /** Picks [msisdn] on the web sign-in page at [base], which sends the line its code: the SMS that the line gets. */
    fun codeSms(base: String, msisdn: String): String {
        val http = OkHttpClient()
        http.newCall(Request.Builder().url("$base/auth/code?msisdn=$msisdn&redirect_uri=http://127.0.0.1:9/landing").build()).execute().close()
        return http.newCall(Request.Builder().url("$base/auth/sms?msisdn=$msisdn").build()).execute().use {
            JSONObject(it.body!!.string()).getString("message")
        }
    }

    /** Puts the device on Wi-Fi or on mobile data. */
    fun network(transport: Int) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper until [done] holds (Retrofit and LiveData callbacks land there). */
    fun waitFor(timeoutSeconds: Long = 15, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
