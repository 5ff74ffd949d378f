/*
 * Builds one lazily created Retrofit instance over a configured OkHttp client and returns API
 * implementations from it through createApi. The first createApi call triggers the build. That
 * build passes the offline cache rules to OfflineCacheInterceptor, chains application interceptors
 * that add query parameters and headers, adds a network interceptor that rewrites Cache-Control,
 * and attaches a 10 MB disk cache kept in the companion object. Subclasses can hook in through
 * customizeOkHttp before the defaults and customizeBuilder after them, and can supply cache rules
 * by overriding the two getters.
 */
package app.http

import android.content.Context
import android.os.Build
import app.core.ConnectivityChecker
import com.orange.omnis.domain.moshi.EpochDateAdapter
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Dispatcher
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class ApiFactory(
    context: Context,
    private val apiHttpClientConfig: ApiHttpClientConfig,
    private val networkInterceptor: Interceptor?,
    private val dispatcher: Dispatcher?,
    networkManager: ConnectivityChecker
) {

    private val context: Context? = context

    private val cacheClient = OfflineCacheInterceptor(context, networkManager = networkManager)

    private val cacheConfigs: List<CacheConfig> = emptyList()

    private val cacheConfigList: List<CacheConfig> = cacheConfigs

    /**
     * Extra rules appended after apiHttpClientConfig.offlineCacheConfigs when the offline
     * interceptor is set up; empty unless a subclass overrides it.
     */
    open fun getCacheConfigs(): List<CacheConfig> {
        return cacheConfigs
    }

    private val retrofit: Retrofit by lazy {

        val logging = HttpLoggingInterceptor(OkHttpLogger())
        logging.level =
            if (apiHttpClientConfig.showRequestsLogs) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // The cache directory comes from this factory's context, or from the offline interceptor's
        // context when that is null.
        val cacheContext = this.context ?: cacheClient.context

        // Runs once, because the lazy block runs once, and before the client is built.
        cacheClient.setCacheConfigs(apiHttpClientConfig.offlineCacheConfigs + getCacheConfigs())

        val okHttpClientBuilder = OkHttpClient.Builder()
        // Called before the defaults, so any interceptors it adds run ahead of the ones below.
        customizeOkHttp(okHttpClientBuilder)
        with(okHttpClientBuilder) {
            // Sets the user agent header on every request and keeps the other request headers.
            addInterceptor(UserAgentInterceptor())
            addInterceptor(AppHeadersInterceptor())
            addInterceptor(RequestInterceptor())
            addInterceptor(cacheClient)
            // Network interceptors run only for responses that really come from the server. So the
            // max-age written here controls how long OkHttp's disk cache keeps the response.
            networkInterceptors().add(CacheControlInterceptor())
            // The Cache lives in the companion object. The first factory creates it, and later
            // factories reuse that same instance instead of opening a second one on the same
            // directory (10 * 1024 * 1024 = 10 MB).
            if (cache == null) {
                cache = Cache(cacheContext.cacheDir, 10 * 1024 * 1024)
            }
            cache(cache)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            networkInterceptor?.let { addInterceptor(it) }
            // Logging is added after the header and query interceptors, so the logged request
            // shows their changes.
            addInterceptor(logging)
            addInterceptor(CacheInterceptor())
        }

        // Called after the defaults, so it can override the timeouts, cache or interceptors set
        // above.
        customizeBuilder(okHttpClientBuilder)

        dispatcher?.let { okHttpClientBuilder.dispatcher(it) }

        val okHttpClient = okHttpClientBuilder.build()
        val moshi = Moshi.Builder().add(EpochDateAdapter()).build()

        Retrofit.Builder()
            .baseUrl(apiHttpClientConfig.endpointUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    /**
     * The rules CacheControlInterceptor matches against. Unless a subclass overrides this, every
     * response gets max-age=0.
     */
    open fun getCacheConfigList(): List<CacheConfig> {
        return cacheConfigList
    }

    open fun customizeOkHttp(builder: OkHttpClient.Builder) {}
    open fun customizeBuilder(builder: OkHttpClient.Builder) {}

    /**
     * Every API created here shares the same Retrofit instance and OkHttp client.
     */
    fun <T : Any> createApi(apiClass: Class<T>): T {
        return retrofit.create(apiClass)
    }

    fun userAgentHeaders(): Map<String, String> {
        // Produces manufacturer;model;release, for example "Acme;X1;14".
        val userAgent = "${Build.MANUFACTURER};${Build.MODEL};${Build.VERSION.RELEASE}"
        return mapOf("User-Agent" to userAgent)
    }

    fun appHeaders(): Map<String, String> {
        // If there is no context or no versionName, appVersion is sent as an empty string.
        val versionName = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
        return mapOf("appVersion" to (versionName ?: ""), "osVersion" to Build.VERSION.RELEASE)
    }

    inner class RequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()

            val url = chain.request().url.newBuilder()
            // addQueryParameter appends, so a key that is already in the URL ends up with two
            // values.
            apiHttpClientConfig.properties.forEach { (key: String, value: String) -> url.addQueryParameter(key, value) }
            builder.url(url.build())

            // addHeader adds rather than replaces, so a header name that is already present keeps
            // both values.
            apiHttpClientConfig.headers.forEach { (key: String, value: String) ->
                builder.addHeader(key, value)
            }

            return chain.proceed(builder.build())
        }
    }

    inner class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val url = chain.request().url.toString()
            // The first rule whose regex matches the whole URL, query included, wins, so the order
            // of the rules matters. No match, or a negative duration, gives max-age=0.
            val cacheConfig = getCacheConfigList().firstOrNull { it.urlRegex.matches(url) }
            var maxAge = cacheConfig?.duration ?: 0
            if (maxAge < 0) {
                maxAge = 0
            }

            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=$maxAge")
                .build()
        }
    }

    inner class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            if (request.cacheControl.onlyIfCached) {
                Timber.d("--> REQUESTING FROM CACHE ${request.url})")
            }

            val response = chain.proceed(request)

            // No network response but a cache response means the answer came only from the disk
            // cache.
            if (response.networkResponse == null && response.cacheResponse != null) {
                Timber.d("<-- GOT RESPONSE FROM CACHE ${response.request.url}")
            }

            return response
        }
    }

    inner class UserAgentInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // sets the user agent header, keeping the other request headers
            return chain.proceed(
                request.newBuilder()
                    .apply { userAgentHeaders().forEach { (key: String, value: String) -> header(key, value) } }
                    .build()
            )
        }
    }

    inner class AppHeadersInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url.newBuilder()
            // appVersion and osVersion are sent as query parameters, not as headers.
            appHeaders().forEach { (key: String, value: String) -> url.addQueryParameter(key, value) }

            return chain.proceed(request.newBuilder().url(url.build()).build())
        }
    }

    companion object {
        /**
         * Shared by every ApiFactory in the process, so all of them use one disk cache.
         */
        private var cache: Cache? = null
        fun cache(): Cache? = cache
    }
}
