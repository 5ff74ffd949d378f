/*
 * Stops requests locally while the stored config is implicit and the device is not on a cellular
 * network, answering with a locally built 403 instead of calling the server.
 */
package app.auth.flow

import app.core.ConnectivityChecker
import com.orange.omnis.config.ImplicitAuthenticationConfig
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

/**
 * Implicit network interceptor rejects requests made with implicit authentication when not on a cellular network.
 */
internal class ImplicitNetworkInterceptor(
        private val preferences: AuthPreferencesStore?,
        private val networkManager: ConnectivityChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestCacheControl = request.cacheControl
        when {
            preferences?.authenticationConfig.let {
                // Requests marked only-if-cached still pass, so cache lookups keep working; a null
                // preferences gives a null config and lets every request through.
                it is ImplicitAuthenticationConfig && !networkManager.isCellular() && !requestCacheControl.onlyIfCached
            } -> {
                val message = "Requests with implicit authentication can be done only on cellular network"
                // The message serves as both body and status message, and the body has no media
                // type.
                val responseBody = Buffer().writeString(message, Charsets.UTF_8).let {
                    it.asResponseBody(null, it.size)
                }
                return Response.Builder()
                        .code(403)
                        .protocol(Protocol.HTTP_2)
                        .body(responseBody)
                        .message(message)
                        .request(request)
                        .build()
            }
            else -> return chain.proceed(request)
        }
    }
}
