package com.orange.omnis.library.authentication.ui.mobileconnect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.auth.SignInTestApplication
import app.auth.SignInTestApplication.Companion.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationState2
import app.user.UserSession
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity
import com.huawei.hms.support.api.client.Status
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers

/**
 * Web sign-in (job 3) from the login screen: the sign-in page opens in the WebView, the SMS code
 * from the consent service is written into the page, the session cookie is taken on the redirect
 * and the user is signed in; access denied shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class WebSignInTest {

    private lateinit var base: String
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    @Before
    fun setUp() {
        System.setProperty("standin.hms", "true")
        base = StandInServers.start()
        CookieManager.getInstance().removeAllCookies(null)
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.hms")
    }

    private fun openWebSignIn(): MobileConnectAuthenticationActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        login.findViewById<android.view.View>(R.id.bt_authentication_start)!!.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(MobileConnectAuthenticationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MobileConnectAuthenticationActivity::class.java, intent).setup().get()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun smsCodeIsFilledAndTheCookieOfTheRedirectSignsTheUserIn() {
        val activity = openWebSignIn()
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("$base/auth/signin?redirect_uri="))
        ShadowLooper.idleMainLooper()

        // The SMS consent service hands over its consent screen, whose result carries the SMS.
        val consent = Intent("consent")
        activity.sendBroadcast(Intent("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.huawei.hms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6543, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 4821"))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("getElementById('otpcode').value = '4821'"))

        // "Allow" on the page: the server sets the wassup cookie and redirects to the app's host.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val location = client.newCall(Request.Builder()
            .url("$base/auth/authorize?choice=allow&msisdn=069100002&redirect_uri=" + Uri.encode("http://localhost:8480/auth/callback"))
            .build()).execute().use { response ->
            response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie("http://localhost:8480", it) }
            response.header("Location")!!
        }
        assertTrue(activity.viewModel().mobileConnectClient.shouldOverrideUrlLoading(webView, request(location)))

        val session = kodein.direct.instance<UserSession>()
        waitFor { session.userLiveData.value != null }
        assertEquals("069100002", session.userLiveData.value!!.mainMsisdn)
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationState2.LoggedIn }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accessDeniedShowsItsError() {
        val activity = openWebSignIn()
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        activity.viewModel().mobileConnectClient.shouldOverrideUrlLoading(webView, request("http://localhost:8480/auth/callback?error=access_denied"))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.error_connect_access_denied, activity.viewModel().mobileConnectAuthentication.stateFlow.value!!.key)
        assertTrue(activity.isFinishing)
    }

    private fun MobileConnectAuthenticationActivity.viewModel() =
        androidx.lifecycle.ViewModelProvider(this, kodein.direct.instance<androidx.lifecycle.ViewModelProvider.Factory>())
            .get(app.ui.mobileconnect.MobileConnectViewModel::class.java)

    /** The HTTP cache is process-wide: leave no cached self-care answer to the next test. */
    @org.junit.After
    fun evictHttpCache() {
        app.http.ApiFactory.cache()?.evictAll()
    }
}
