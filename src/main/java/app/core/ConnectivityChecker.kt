/*
 * Reports whether the active network uses cellular or Wi-Fi transport. isConnected is true when
 * either holds, so an active network on any other transport counts as not connected. Both checks
 * go through hasTransport, which picks the query that fits the device's API level.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityChecker(context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isConnected(): Boolean = isCellular() || isWifi()

    fun isCellular(): Boolean = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR, ConnectivityManager.TYPE_MOBILE)

    fun isWifi(): Boolean = hasTransport(NetworkCapabilities.TRANSPORT_WIFI, ConnectivityManager.TYPE_WIFI)

    // Checks the transport capabilities from API 23 on, the legacy network type before
    private fun hasTransport(transport: Int, type: Int): Boolean {
        @Suppress("DEPRECATION")
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> connectivityManager.activeNetworkInfo?.type == type
            else -> {
                val nwInfo = connectivityManager.activeNetwork
                val caps = connectivityManager.getNetworkCapabilities(nwInfo)
                // The active network, or its capabilities, can be null when nothing is connected,
                // and either case yields false.
                nwInfo != null && caps != null && listOf(transport).any { caps.hasTransport(it) }
            }
        }
    }

}
