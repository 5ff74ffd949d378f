/*
 * An ApiFactory for the catalog service that supplies one cache rule. Any request URL that starts
 * with the configured endpoint followed by getCatalog is matched and paired with Int.MAX_VALUE.
 */
package ace.repository

import android.content.Context
import app.http.ApiFactory
import app.http.ApiHttpClientConfig
import app.http.CacheConfig
import app.core.ConnectivityChecker
import okhttp3.Dispatcher
import okhttp3.Interceptor

class AceHttpClient
    (
    context: Context,
    apiHttpClientConfig: ApiHttpClientConfig,
    networkInterceptor: Interceptor? = null,
    dispatcher: Dispatcher? = null,
    networkManager: ConnectivityChecker
) : ApiFactory(
    context,
    apiHttpClientConfig,
    networkInterceptor = networkInterceptor,
    dispatcher = dispatcher,
    networkManager = networkManager
) {
    // This must stay declared before catalogFilters, because that initializer reads it. The URL is
    // inserted into the regex as is, so it must end with "/".
    val baseUrl: String = apiHttpClientConfig.endpointUrl

    // Catalog responses are cached without expiry
    val catalogFilters = listOf(
        CacheConfig(Regex("^${baseUrl}getCatalog.*"), Int.MAX_VALUE)
    )

    override fun getCacheConfigs(): List<CacheConfig> {
        return catalogFilters
    }
}
