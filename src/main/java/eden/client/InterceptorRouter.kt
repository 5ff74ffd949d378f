package eden.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts a specific host and uses defined [HeaderInterceptor]s to add headers.
 * If no custom interceptor is found for the host, the [defaultInterceptor] is used that do not add any custom headers.
 */
class InterceptorRouter(val interceptors: MutableMap<String, HeaderInterceptor> = mutableMapOf()) : Interceptor, MutableMap<String, HeaderInterceptor> by interceptors {
	private val defaultInterceptor = HeaderInterceptor(emptyMap())

	/**
	 * Matches the exact URL host; an unmatched host proceeds with no extra headers.
	 */
	override fun intercept(chain: Interceptor.Chain): Response = interceptors[chain.request().url.host]
		?.intercept(chain)
		?: defaultInterceptor.intercept(chain)
}
