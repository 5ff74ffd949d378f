package eden.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Add headers to a request.
 * The headers from the [headers] parameter are added next to the ones already set on the request.
 *
 * @property headers headers that are added to each request
 */
class HeaderInterceptor(val headers: Map<String, String>) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = when {
			// An empty map forwards the original request as is, skipping the rebuild.
			headers.isEmpty() -> chain.request()
			else              -> chain.request().newBuilder()
				.run {
					// addHeader appends, so a name already set on the request keeps both values.
					headers.forEach { (name, value) ->
						addHeader(name, value)
					}
					build()
				}
		}
		return chain.proceed(request)
	}
}
