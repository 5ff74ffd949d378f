@file:JvmName("ExtensionsKt")

package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import analytics.common.PlanType
import app.config.EdenConfiguration
import app.core.ApiError
import app.http.CacheConfig
import com.orange.omnis.domain.user.Plan
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val EDEN_PATH = "/eden/ExposeV1"

/**
 * Returns null for successes and for failures whose exception is not an ApiError.
 */
fun Result<*>.errorOrNull() = exceptionOrNull() as? ApiError

/**
 * Creates a scope from a supervisor job and a dispatcher, adding a job when the context has none.
 */
fun createScope(): CoroutineScope {
    val context = SupervisorJob(null) + Dispatchers.IO
    return CoroutineScope(if (context[Job] == null) context + Job(null) else context)
}

/**
 * Wraps this regex and the given [ttl] into a [CacheConfig].
 */
fun Regex.toCacheConfig(ttl: Int) =
    CacheConfig(
        this,
        ttl
    )

fun Plan?.getPlanCategory(): PlanType =
    this?.type?.name?.run {
        try {
            // Locale.ROOT keeps the result independent of the device language, for example the
            // Turkish dotless i. Null, unknown or unmatched names fall back to OTHER.
            PlanType.valueOf(toUpperCase(Locale.ROOT))
        } catch (e: Exception) {
            null
        }
    } ?: PlanType.OTHER

fun Boolean?.orTrue() = this ?: true

fun Boolean?.orFalse() = this ?: false

/**
 * Transforms every line of this string and joins the lines again.
 */
fun String.joinLines() = split("\n").joinToString("\n", transform = String::trim)

/**
 * Sets the value directly on the main thread and posts it from any other thread.
 */
fun <T> MutableLiveData<T>.setValueOnMain(value: T?) {
    // setValue must run on the main thread. postValue delivers later and keeps only the last
    // pending value.
    if (Looper.myLooper() == Looper.getMainLooper())
        setValue(value)
    else
        postValue(value)
}

/**
 * Sets the current value again so that the observers are notified.
 */
fun <T> MutableLiveData<T>.notifyObservers() {
    setValueOnMain(value)
}

/**
 * A convenience extension function to capitalize the first letter of a String
 *
 * @param locale The Locale where this String comes from
 * @return A capitalized String
 */
fun String.capitalize(locale: Locale): String = if (this.isNotEmpty()) {
    // Only the first character is upper-cased. It can expand, as "ß" does to "SS", so the string
    // may grow.
    val firstChar = this[0]
        .toString().toUpperCase(locale).toString()
    "$firstChar${this.substring(1)}"
} else this

fun Date.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal
}

/**
 * Matches runs of Java whitespace and a few extras like \u00a0, \u2007 and \u202f.
 */
val Regex.Companion.whitespaceRegex
    get() = "[\\p{javaWhitespace}\u00a0\u2007\u202f]+".toRegex()

/**
 * Counts the services in the [Plan].
 */
fun Plan.countServices() = subplans.size

/**
 * Every occurrence of EDEN_PATH is replaced. For example, a customEndpoint of "/custom/" turns
 * "/api/eden/ExposeV1" into "/api/custom".
 */
fun EdenConfiguration.replaceEdenPath(url: String) = customEndpoint?.let {
    url.replace(
        EDEN_PATH,
        "/" + it.removePrefix("/").removeSuffix("/")
    )
} ?: url

fun EdenConfiguration.buildExposeUrl(): String? {
    return httpClientConfiguration?.endpointUrl?.let {
        // The trailing slash is removed first to avoid a double slash before EDEN_PATH. The result
        // is null when no endpoint URL is configured.
        replaceEdenPath(it.removeSuffix("/") + EDEN_PATH)
    }
}

fun Plan.isNonBundlePlan() = type !in listOf(
    Plan.PlanType.INTERNET_ACUM,
    Plan.PlanType.INTERNET_ACUMCC,
    Plan.PlanType.HOME,
    Plan.PlanType.CONVERGENT,
    Plan.PlanType.ORANGE_MONEY
)
