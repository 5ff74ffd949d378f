package eden.client

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Helpers shared by the catalog part's tests: the app's Kodein and waiting on callbacks. */
object CatalogTestSupport {
    fun app(): Application = ApplicationProvider.getApplicationContext()

    fun kodein(): Kodein = (app() as KodeinAware).kodein

    /** Runs the main looper until [done] holds (callbacks of Retrofit and LiveData land there). */
    fun waitFor(timeoutSeconds: Long = 15, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
