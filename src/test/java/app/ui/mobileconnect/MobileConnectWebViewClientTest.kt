/*
 * Exercises MobileConnectWebViewClient without loading any page. Each test builds the client from
 * a sign-in URL, passes shouldOverrideUrlLoading a hand-made main-frame redirect request, idles
 * the main looper and reads stateLiveData. The success path first plays the page's allow step over
 * OkHttp with redirects turned off and stores the returned Set-Cookie headers in CookieManager. It
 * then copies those cookies onto the redirect URL. The other cases cover a URL on the server
 * itself, an access_denied redirect, a redirect without a cookie, and a start URL that lacks
 * redirect_uri.
 */
package app.ui.mobileconnect

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers

/**
 * Web sign-in: the operator's page on the stand-in server signs a line in, sets the wassup
 * cookie and redirects; the client takes the cookie on the redirect host, and a refusal or a URL
 * without redirect_uri ends in an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileConnectWebViewClientTest {

    private lateinit var base: String
    private val webView by lazy { WebView(RuntimeEnvironment.getApplication()) }

    @Before
    fun startServer() {
        // start() returns the server's base URL. Cookies are wiped so that none carries over from
        // an earlier test.
        base = StandInServers.start()
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Only the URL varies. Every request built here is a main-frame GET marked as a redirect, with
     * no gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** What the WebView does on "Allow": the page answers Set-Cookie and a redirect. */
    private fun allow(msisdn: String, redirect: String): String {
        // Redirects are not followed, so the 302 itself and its Location and Set-Cookie headers
        // can be read.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // The code sent is the last four characters of what codeSms returns.
        val code = app.auth.SignInSupport.codeSms(base, msisdn).takeLast(4)
        val url = "$base/auth/authorize?choice=allow&msisdn=$msisdn&otpcode=$code&redirect_uri=" + Uri.encode(redirect)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(302, response.code)
            response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(base, it) }
            // The Location header is the redirect target that the test later hands to the client.
            return response.header("Location")!!
        }
    }

    @Test
    fun allowOnTheSignInPageGivesACookieConfig() {
        val redirect = "http://127.0.0.1:9/landing"
        val client = MobileConnectWebViewClient("$base/auth/signin?redirect_uri=" + Uri.encode(redirect))
        val location = allow("069100001", redirect)
        // Copies the cookie stored for the server base onto the redirect location, so
        // CookieManager returns it for that URL as well.
        CookieManager.getInstance().setCookie(location, CookieManager.getInstance().getCookie(base))

        // A true return means the client handles the redirect itself instead of letting the
        // WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(location)))
        // The state is only updated once the main looper runs.
        ShadowLooper.idleMainLooper()

        val result = client.stateLiveData.value as MobileConnectResult.MobileConnectSuccess
        assertEquals("wassup-ana-069100001", (result.config as CookieAuthenticationConfig).cookie)
    }

    @Test
    fun pagesBeforeTheRedirectHostLoadNormally() {
        val client = MobileConnectWebViewClient("$base/auth/signin?redirect_uri=" + Uri.encode("http://127.0.0.1:9/landing"))
        // A URL on the sign-in server is left to the WebView, and the state stays idle.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("$base/auth/signin")))
        assertEquals(MobileConnectResult.MobileConnectIdle, client.stateLiveData.value)
    }

    @Test
    fun accessDeniedIsUnauthorized() {
        val client = MobileConnectWebViewClient("$base/auth/signin?redirect_uri=" + Uri.encode("http://127.0.0.1:9/landing"))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:9/landing?error=access_denied")))
        ShadowLooper.idleMainLooper()
        val result = client.stateLiveData.value as MobileConnectResult.MobileConnectError
        assertEquals(R.id.error_unauthorized_user, result.error.key)
    }

    @Test
    fun redirectWithoutCookieIsUnauthorized() {
        val client = MobileConnectWebViewClient("$base/auth/signin?redirect_uri=" + Uri.encode("http://127.0.0.1:9/landing"))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:9/landing")))
        ShadowLooper.idleMainLooper()
        val result = client.stateLiveData.value as MobileConnectResult.MobileConnectError
        assertEquals(R.id.error_unauthorized_user, result.error.key)
    }

    @Test
    fun urlWithoutRedirectIsAnInvalidParameter() {
        val client = MobileConnectWebViewClient("$base/auth/signin")
        // The error comes from building the client alone, with no URL loaded, once the main looper
        // has run.
        ShadowLooper.idleMainLooper()
        val result = client.stateLiveData.value as MobileConnectResult.MobileConnectError
        assertEquals(R.id.error_invalid_parameters_format, result.error.key)
    }
}
