/*
 * An OkHttp interceptor that accepts cache rules after it is built and exposes an Android Context.
 */
package app.http

import android.content.Context
import okhttp3.Interceptor

interface CacheHttpClient : Interceptor {
    fun setCacheConfigs(cacheConfigs: List<CacheConfig>)
    val context: Context
}
