package eden.api

import android.content.Context
import app.auth.flow.AuthPreferencesStore
import app.auth.flow.CookieCaptureInterceptor
import app.auth.flow.ImplicitNetworkInterceptor
import app.config.EdenConfiguration
import app.core.ConnectivityChecker
import app.http.ApiFactory
import app.http.ApiHttpClientConfig
import app.http.CacheConfig
import app.network.toCacheConfig
import app.network.replaceEdenPath
import app.ui.urls.accountBalanceUrlPattern
import app.ui.urls.invoicesUrlPattern
import com.orange.omnis.domain.moshi.EpochDateAdapter
import com.orange.omnis.eden.entities.UserInfoDto
import com.squareup.moshi.Moshi
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * HTTP client for Eden API endpoints.
 *
 * Provides access to account management APIs including:
 * - Invoices and invoice details
 * - Emergency bundles and options
 * - User profile and contract options
 * - Emergency credit and bundle requests
 *
 * The HTTP client configuration comes from [EdenConfiguration.httpClientConfiguration],
 * falling back to http://localhost when it is missing.
 *
 * @param context Android context
 * @param edenConfiguration Eden configuration
 * @param edenAuthInterceptor Per-host header interceptors, updated with the captured wassup cookie
 * @param sessionStore Store used by the authentication interceptors
 * @param networkManager Network connectivity manager
 */
class EdenClient(
    context: Context,
    val edenConfiguration: EdenConfiguration,
    val edenAuthInterceptor: InterceptorRouter? = null,
    val sessionStore: AuthPreferencesStore? = null,
    dispatcher: okhttp3.Dispatcher? = null,
    val networkManager: ConnectivityChecker
) : ApiFactory(
    context,
    edenConfiguration.httpClientConfiguration ?: ApiHttpClientConfig(endpointUrl = "http://localhost"),
    edenAuthInterceptor,
    null,
    networkManager
) {
    /**
     * Same URL patterns as shortCacheRules; only the durations differ.
     */
    val longCacheRules: List<CacheConfig> = listOf(
        // Account balance (31 days = 2678400 seconds)
        Regex.accountBalanceUrlPattern(edenConfiguration).toCacheConfig(2678400),
        // Invoices (infinite cache)
        Regex.invoicesUrlPattern(edenConfiguration).toCacheConfig(Int.MAX_VALUE)
    )

    val shortCacheRules: List<CacheConfig> = listOf(
        Regex.accountBalanceUrlPattern(edenConfiguration).toCacheConfig(60),
        Regex.invoicesUrlPattern(edenConfiguration).toCacheConfig(60)
    )

    override fun getCacheConfigs(): List<CacheConfig> = longCacheRules
    override fun getCacheConfigList(): List<CacheConfig> = shortCacheRules

    /**
     * Application interceptors run in the order added, so the path rewrite happens before cookie
     * capture. The cookie header is only added for a host that already has a HeaderInterceptor,
     * and it replaces any earlier Cookie entry.
     */
    override fun customizeOkHttp(builder: OkHttpClient.Builder) {
        // Custom endpoint path rewriting
        if (edenConfiguration.customEndpoint != null) {
            builder.addInterceptor(PathRewriteInterceptor(edenConfiguration))
        }

        // Cookie capture: stores the wassup cookie as a header for the request's host
        builder.addInterceptor(
            CookieCaptureInterceptor(sessionStore) { request: Request, _: Response, wassupCookie: String ->
                edenAuthInterceptor?.get(request.url.host)?.let { headerInterceptor ->
                    edenAuthInterceptor.put(
                        request.url.host,
                        HeaderInterceptor(
                            headerInterceptor.headers + mapOf("Cookie" to "wassup=$wassupCookie")
                        )
                    )
                }
            }
        )

        // Account balance refresh date injection
        builder.addNetworkInterceptor(RefreshDateInterceptor(edenConfiguration))
    }

    /**
     * Registered with addInterceptor, so it runs once per call rather than once per network
     * attempt.
     */
    override fun customizeBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(
            ImplicitNetworkInterceptor(sessionStore, networkManager)
        )
    }

    /**
     * Rewrites request path for custom endpoints.
     */
    class PathRewriteInterceptor(
        val edenConfiguration: EdenConfiguration
    ) : Interceptor {
        /**
         * Only the path changes. Scheme, host and query stay the same, and the replacement must
         * already be percent-encoded.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val encodedPath = chain.request().url.encodedPath
            val url = chain.request().url.newBuilder()
            val replacedPath = edenConfiguration.replaceEdenPath(encodedPath)
            url.encodedPath(replacedPath)
            return chain.proceed(chain.request().newBuilder().url(url.build()).build())
        }
    }

    /**
     * Injects the refresh date into user info responses whose URL matches the account balance pattern.
     */
    class RefreshDateInterceptor(
        val edenConfiguration: EdenConfiguration
    ) : Interceptor {
        /**
         * EpochDateAdapter lets Moshi read UserInfoDto date fields. It is built once per
         * interceptor instance.
         */
        private val moshi = Moshi.Builder()
            .add(EpochDateAdapter())
            .build()
        private val userInfoAdapter = moshi.adapter(UserInfoDto::class.java)

        /**
         * As a network interceptor, this edits the body before OkHttp's cache stores it, so a
         * replayed response keeps the time it was fetched.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)
            if (!Regex.accountBalanceUrlPattern(edenConfiguration).matches(request.url.toString()) || !response.isSuccessful) {
                return response
            }
            val body = response.body ?: return response
            // Read a copy of the buffered body so the original body stays readable
            val source = body.source()
            // Buffers the entire body in memory before copying it.
            source.request(Long.MAX_VALUE)
            val bodyString = source.buffer.clone().readString(StandardCharsets.UTF_8)
            try {
                // Parsed only to check the shape. Malformed JSON throws and falls through to the
                // original response.
                val userInfo = userInfoAdapter.fromJson(bodyString)

                // Ignore if body doesn't correspond to user info
                if (userInfo != null) {
                    // Rebuilt from the raw JSON rather than the DTO, so fields UserInfoDto does
                    // not map are kept.
                    val jsonObject = JSONObject(bodyString)
                    // Milliseconds since the epoch, taken when the response arrives.
                    jsonObject.put("refreshDate", Date().time)
                    val newResponseBody = jsonObject.toString().toResponseBody(body.contentType())
                    return response.newBuilder().body(newResponseBody).build()
                }
            } catch (e: Exception) {
                // The original body is still readable here because only a clone was consumed.
                Timber.d(e, "Could not insert refresh date into getUserInfo response")
            }
            return response
        }
    }
}
