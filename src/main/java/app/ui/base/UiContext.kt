package app.ui.base

import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.NetworkType
import app.core.ConnectivityChecker
import java.lang.reflect.Method
import java.util.Locale

/**
 * Cellular is checked first, so a connection reporting both counts as DATA.
 */
fun ConnectivityChecker.toNetworkType(): NetworkType {
    val type = if (isCellular()) {
        NetworkType.DATA
    } else if (isWifi()) {
        NetworkType.WIFI
    } else {
        NetworkType.NO_NETWORK
    }
    return type
}

val Context.downloadManager
    get() = getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

@Suppress("DEPRECATION")
val Context.screenWidth: Int get() {
    val metrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.display?.getRealMetrics(metrics)
    } else {
        (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            ?.getRealMetrics(metrics)
    }
    return metrics.widthPixels
}

val Context.statusBarHeight: Int get() {
    val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform dimen is not found.
    return if (resourceId > 0) this.resources.getDimensionPixelSize(resourceId) else 0
}

val Configuration.currentLocale: Locale get(){

    // From API 25 the first locale in the list is used; older versions read the deprecated field.
    val locale: Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
        locales.get(0)
    } else {
        @Suppress("DEPRECATION")
        this.locale
    }

    return locale
}

/**
 * Helper function designed to avoid edge cases when some ViewBindings classes supply inflate method with
 * ViewGroup + Boolean parameters and some - without.
 */
fun <T : androidx.viewbinding.ViewBinding> inflateBinding(
    clazz: Class<T>,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): T {
    // Tries inflate signatures from most to fewest parameters; throws NoSuchMethodException when
    // none exists.
    val method: Method = kotlin.runCatching {
        clazz.getMethod("inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java)
    }.getOrNull()
        ?: kotlin.runCatching {
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        }.getOrNull()
        ?: kotlin.runCatching {
            clazz.getMethod("inflate", LayoutInflater::class.java)
        }.getOrNull()
        ?: throw NoSuchMethodException("Could not find an inflate method for ${clazz.name}")

    // Passes only the leading arguments the found signature takes: with two parameters,
    // attachToParent is dropped.
    val arguments = listOf<Any?>(layoutInflater, parent, attachToParent)
        .take(method.parameterTypes.size)
        .toTypedArray()

    // A null receiver requires inflate to be static.
    val binding = method.invoke(null, *arguments)

    @Suppress("UNCHECKED_CAST")
    return binding as T
}

fun Context.isDarkMode(): Boolean {
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> false
    }
}

fun Context.isRtlLayout(): Boolean  =
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

inline fun <reified T : androidx.viewbinding.ViewBinding> inflateBinding(layoutInflater: LayoutInflater): T =
    inflateBinding(T::class.java, layoutInflater, null, false)

/** The activity's view binding of type [T], inflated with the activity's layout inflater. */
inline fun <reified T : androidx.viewbinding.ViewBinding> android.app.Activity.inflateBinding(): T =
    inflateBinding(T::class.java, layoutInflater, null, false)
