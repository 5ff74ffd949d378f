/*
 * When the device is offline or the Retrofit method carries Cacheable, this OkHttp interceptor
 * forces the request to be answered from the cache only; otherwise it passes the request on
 * unchanged. The allowed staleness comes from the first config whose regex matches the whole URL,
 * and setCacheConfigs replaces that list at runtime.
 */
package app.http

import android.content.Context
import app.core.ConnectivityChecker
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.util.concurrent.TimeUnit

class OfflineCacheInterceptor(
    override val context: Context,
    private var offlineCacheConfigs: List<CacheConfig> = emptyList(),
    private val networkManager: ConnectivityChecker
) : CacheHttpClient {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Retrofit tags each request with its Invocation, and the annotation is read from that
        // Java method; a request without the tag counts as not cacheable.
        val method = request.tag(Invocation::class.java)?.run {
            this.method()?.getAnnotation(Cacheable::class.java)
        }
        if (!networkManager.isConnected() || method != null) {
            // Offline or cacheable call: only use the cache, accepting content as stale
            // as the matching cache configuration allows (not stale at all without one)
            val maxStale = offlineCacheConfigs.find { config ->
                request.url.toString().matches(config.urlRegex)
            }?.duration ?: 0
            // A negative duration is clamped to zero, and with onlyIfCached OkHttp answers 504
            // when no usable cached response exists.
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(maxStale.coerceAtLeast(0), TimeUnit.SECONDS)
                .build()
            request = request.newBuilder()
                .cacheControl(cacheControl)
                .build()
        }
        return chain.proceed(request)
    }

    override fun setCacheConfigs(cacheConfigs: List<CacheConfig>) {
        this.offlineCacheConfigs = cacheConfigs
    }
}
