package com.orange.omnis.library.authentication.ui.mobileconnect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.dashboard.DashboardFragment
import app.ui.mobileconnect.MobileConnectViewModel
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult
import app.user.UserSession
import com.huawei.hms.support.api.client.Status
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Web sign-in from the dashboard's login screen: the sign-in page opens in the WebView and
 * sends the picked line a code by SMS, which the consent service brings to the app and the app
 * writes into the page; the session cookie is taken on the redirect and the dashboard shows the line
 * signed in. A wrong code gets the page's error and signs no one in; access denied shows its error.
 * Robolectric's WebView loads nothing, so the test plays its part (and the phone's): it picks the
 * line, passes the line's SMS through the consent broadcast and screen, submits the form and hands
 * the redirect to the app's WebViewClient, keeping the cookies in the CookieManager.
 */
@RunWith(RobolectricTestRunner::class)
class WebSignInTest {

    @Before
    fun setUp() {
        // The device has the second phone-services SDK, whose SMS consent service is a stand-in.
        System.setProperty("standin.hms", "true")
        CookieManager.getInstance().removeAllCookies(null)
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.hms")
        AppLauncher.reset()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun MobileConnectAuthenticationActivity.viewModel() =
        androidx.lifecycle.ViewModelProvider(this, SignInSupport.kodein.direct.instance<androidx.lifecycle.ViewModelProvider.Factory>())
            .get(MobileConnectViewModel::class.java)

    private val http = OkHttpClient.Builder().followRedirects(false).build()

    private lateinit var dashboard: DashboardFragment
    private lateinit var login: LoginActivity
    /** The sign-in page that the WebView opened, and the code that it sent by SMS, in [webSignIn]. */
    private var page = ""
    private var code = ""

    /**
     * Opens the web sign-in from the dashboard's login screen and picks [msisdn] on its page, which
     * sends the line a code: the SMS reaches the app through the SMS consent service's broadcast and
     * consent screen, and the app writes the code into the page.
     */
    private fun webSignIn(msisdn: String): MobileConnectAuthenticationActivity {
        dashboard = SignInSupport.dashboard()
        dashboard.binding.lAccountMerge.btnSignIn.performClick()
        login = AppLauncher.followStarted(dashboard.requireActivity(), Duration.ofSeconds(1)) as LoginActivity
        login.findViewById<View>(R.id.bt_authentication_start)!!.performClick()
        val activity = AppLauncher.followStarted(login, Duration.ZERO) as MobileConnectAuthenticationActivity
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        page = shadowOf(webView).lastLoadedUrl
        val sms = SignInSupport.codeSms(page.substringBefore("/auth/"), msisdn)

        activity.sendBroadcast(Intent("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.huawei.hms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent("consent")))
        ShadowLooper.idleMainLooper()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6543, consent.requestCode)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE", sms))
        code = Regex("value = '([0-9]{4})'").find(shadowOf(webView).lastLoadedUrl)!!.groupValues[1]
        assertTrue(sms.endsWith(code))
        return activity
    }

    /** The page's form sent with [otpcode] for [msisdn], as the WebView sends it. */
    private fun authorize(msisdn: String, otpcode: String): String {
        val redirectUri = Uri.parse(page).getQueryParameter("redirect_uri")!!
        return page.substringBefore("/auth/") + "/auth/authorize?choice=allow&msisdn=$msisdn&otpcode=$otpcode&redirect_uri=" + Uri.encode(redirectUri)
    }

    @Test
    fun smsCodeIsFilledAndTheCookieOfTheRedirectSignsTheLineIn() {
        val activity = webSignIn("069100002")
        // "Allow" on the page: the server sets the wassup cookie and redirects to redirect_uri.
        val authorize = authorize("069100002", code)
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { response ->
            response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(authorize, it) }
            response.header("Location")!!
        }
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        assertTrue(activity.viewModel().mobileConnectClient.shouldOverrideUrlLoading(webView, request(location)))

        val session = SignInSupport.kodein.direct.instance<UserSession>()
        waitFor { login.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("069100002", session.userLiveData.value!!.mainMsisdn)
        assertEquals("069100002", dashboard.binding.lAccountMerge.tvAccountLogin.text.toString())
    }

    @Test
    fun aWrongSmsCodeGetsThePagesErrorAndSignsNoOneIn() {
        val activity = webSignIn("069100002")
        val authorize = authorize("069100002", "%04d".format((code.toInt() + 1) % 10000))
        // The answer stays on the sign-in host: the app's client lets the WebView load it.
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        assertFalse(activity.viewModel().mobileConnectClient.shouldOverrideUrlLoading(webView, request(authorize)))
        http.newCall(Request.Builder().url(authorize).build()).execute().use { response ->
            assertEquals(400, response.code)
            assertTrue(response.body!!.string().contains("<p id=\"error\">Wrong code</p>"))
            assertTrue(response.headers("Set-Cookie").isEmpty())
        }
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertEquals(MobileConnectResult.MobileConnectIdle, activity.viewModel().mobileConnectClient.stateLiveData.value)
        assertNull(SignInSupport.kodein.direct.instance<UserSession>().userLiveData.value)
    }

    @Test
    fun accessDeniedShowsItsError() {
        val activity = SignInSupport.launch(MobileConnectAuthenticationActivity::class.java.name, Duration.ZERO) as MobileConnectAuthenticationActivity
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        val redirectUri = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("redirect_uri")!!
        val viewModel = activity.viewModel()
        viewModel.mobileConnectClient.shouldOverrideUrlLoading(webView, request("$redirectUri?error=access_denied"))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.error_connect_access_denied, viewModel.mobileConnectAuthentication.stateFlow.value!!.key)
        assertTrue(activity.isFinishing)
    }
}
