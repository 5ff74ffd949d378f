/*
 * Settings for an ApiFactory: the base URL, query parameters and headers added to every request,
 * offline cache rules, and whether bodies are logged.
 */
package app.http

data class ApiHttpClientConfig(
    val endpointUrl: String,
    val properties: Map<String, String> = emptyMap(),
    val headers: Map<String, String> = emptyMap(),
    val offlineCacheConfigs: List<CacheConfig> = emptyList(),
    val showRequestsLogs: Boolean = false
)
