/*
 * Puts each interceptor on a plain OkHttpClient and sends real requests, either to the local
 * servers started in setUp or to a URL the test never expects to reach. Each test starts from an
 * AuthPreferencesStore whose config is reset to null, then checks what the interceptor wrote there
 * or what it answered. onNetwork sets the transport of the active network through Robolectric's
 * connectivity shadows, which ConnectivityChecker reads, so each test can choose the implicit
 * interceptor's path.
 */
package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import app.auth.SignInSupport
import app.core.ConnectivityChecker
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.ImplicitAuthenticationConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServers

/**
 * Keeping the session: the cookie interceptor stores the wassup cookie a server sets, and
 * the implicit interceptor refuses implicit sessions off mobile data without touching the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionInterceptorsTest {

    private lateinit var base: String
    private lateinit var store: AuthPreferencesStore
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Gives the base URL of the local servers used by the requests below.
        base = StandInServers.start()
        store = AuthPreferencesStore(context.getSharedPreferences("auth-test", Context.MODE_PRIVATE))
        // Cleared so that every test starts with no stored session.
        store.authenticationConfig = null
    }

    /**
     * Same steps as SignInSupport.network, on this test's context.
     */
    private fun onNetwork(transport: Int) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun setCookieFromTheServerIsStoredAndReported() {
        var reported: String? = null
        // Redirects are not followed, so the call ends at the authorize answer that sets the
        // cookie instead of going on to the landing URL.
        val client = OkHttpClient.Builder().followRedirects(false)
            .addInterceptor(CookieCaptureInterceptor(store) { _, _, cookie -> reported = cookie })
            .build()
        // The last four characters of the SMS text are sent as the one-time code.
        val url = "$base/auth/authorize?choice=allow&msisdn=069100001&otpcode=" + SignInSupport.codeSms(base, "069100001").takeLast(4) +
            "&redirect_uri=http://127.0.0.1:9/landing"
        client.newCall(Request.Builder().url(url).build()).execute().close()

        // The callback's third argument is the cookie value, and the store now holds a cookie
        // config with it.
        assertEquals("wassup-ana-069100001", reported)
        assertEquals("wassup-ana-069100001", (store.authenticationConfig as CookieAuthenticationConfig).cookie)
    }

    @Test
    fun anImplicitSessionGetsTheNewCookieToo() {
        // An implicit config already stored keeps its type; only its cookie is updated.
        store.authenticationConfig = ImplicitAuthenticationConfig()
        val client = OkHttpClient.Builder().followRedirects(false)
            .addInterceptor(CookieCaptureInterceptor(store) { _, _, _ -> })
            .build()
        val url = "$base/auth/authorize?choice=allow&msisdn=069100001&otpcode=" + SignInSupport.codeSms(base, "069100001").takeLast(4) +
            "&redirect_uri=http://127.0.0.1:9/landing"
        client.newCall(Request.Builder().url(url).build()).execute().close()

        assertEquals("wassup-ana-069100001", (store.authenticationConfig as ImplicitAuthenticationConfig).cookie)
    }

    @Test
    fun answersWithoutTheCookieLeaveTheStoreAlone() {
        val client = OkHttpClient.Builder()
            .addInterceptor(CookieCaptureInterceptor(store) { _, _, _ -> })
            .build()
        // The health answer sets no wassup cookie, so the store stays null.
        client.newCall(Request.Builder().url("$base/standin/health").build()).execute().close()
        assertNull(store.authenticationConfig)
    }

    @Test
    fun implicitSessionOffMobileDataIsRefusedLocally() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        store.authenticationConfig = ImplicitAuthenticationConfig()
        val client = OkHttpClient.Builder()
            .addInterceptor(ImplicitNetworkInterceptor(store, ConnectivityChecker(context)))
            .build()
        // On Wi-Fi with an implicit session the interceptor answers 403 itself with a body that
        // mentions cellular; the URL is never meant to be reached, so this answer can only come
        // from the interceptor.
        client.newCall(Request.Builder().url("http://127.0.0.1:9/never").build()).execute().use {
            assertEquals(403, it.code)
            assertTrue(it.body!!.string().contains("cellular"))
        }
    }

    @Test
    fun implicitSessionOnMobileDataGoesThrough() {
        // On cellular the request passes through and the server's 200 comes back.
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        store.authenticationConfig = ImplicitAuthenticationConfig()
        val client = OkHttpClient.Builder()
            .addInterceptor(ImplicitNetworkInterceptor(store, ConnectivityChecker(context)))
            .build()
        client.newCall(Request.Builder().url("$base/standin/health").build()).execute().use {
            assertEquals(200, it.code)
        }
    }

    @Test
    fun wassupCookieIsReadFromACookieHeader() {
        // The value is everything after wassup=, so an inner = is kept; a header without that
        // cookie, or a null one, gives null.
        assertEquals("x=y", "a=1; wassup=x=y".parseWassupCookie())
        assertNull("a=1".parseWassupCookie())
        assertNull((null as String?).parseWassupCookie())
    }
}
