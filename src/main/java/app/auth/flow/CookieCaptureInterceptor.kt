/*
 * Captures an authentication cookie from responses after they come back through the OkHttp chain
 * and saves it into the stored authentication config. The first Set-Cookie header that
 * parseWassupCookie accepts is used. It starts a new CookieAuthenticationConfig when none is
 * stored, or updates the cookie of a stored Cookie or Implicit config, and other config types are
 * left as they are. The listener is called whenever a cookie was parsed, even when nothing was
 * stored.
 */
package app.auth.flow

import app.config.AuthenticationWayConfig
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Cookie interceptor captures the authentication cookie sent in Set-Cookie headers,
 * stores it in the authentication configuration and notifies the listener.
 */
internal class CookieCaptureInterceptor(
    private val preferences: AuthPreferencesStore?,
    private val onCookieIntercepted: (Request, Response, String) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Headers that don't parse are skipped; with no parsable header the response passes
        // through untouched and the listener isn't called.
        val parsedCookie = response.headers("Set-Cookie")
            .mapNotNull { it.parseWassupCookie() }
            .firstOrNull()

        if (parsedCookie != null) {
            when (preferences?.authenticationConfig) {
                // A null preferences also lands here, and the write then does nothing.
                null -> {
                    preferences?.write("authentication_config", CookieAuthenticationConfig().apply {
                        cookie = parsedCookie
                    }, AuthenticationWayConfig::class.java)
                }
                is CookieAuthenticationConfig -> {
                    (preferences?.authenticationConfig as? CookieAuthenticationConfig)?.let {
                        it.cookie = parsedCookie
                        preferences?.write("authentication_config", it, AuthenticationWayConfig::class.java)
                    }
                }
                is ImplicitAuthenticationConfig -> {
                    (preferences?.authenticationConfig as? ImplicitAuthenticationConfig)?.let {
                        it.cookie = parsedCookie
                        preferences?.write("authentication_config", it, AuthenticationWayConfig::class.java)
                    }
                }
                else -> {}
            }

            onCookieIntercepted.invoke(request, response, parsedCookie)
        }

        return response
    }
}
