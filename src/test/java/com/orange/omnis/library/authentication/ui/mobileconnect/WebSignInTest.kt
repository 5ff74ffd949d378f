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
import app.ui.mobileconnect.MobileConnectViewModel
import app.user.UserSession
import com.huawei.hms.support.api.client.Status
import com.orange.myorange.ocd.R
import com.orange.omnis.library.authentication.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Web sign-in (job 3) from the dashboard's login screen: the sign-in page opens in the WebView, the
 * SMS code from the consent service is written into the page, the session cookie is taken on the
 * redirect and the dashboard shows the line signed in; access denied shows its error. Robolectric's
 * WebView loads nothing, so the test plays its part: it loads the page, submits "Allow" and hands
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

    @Test
    fun smsCodeIsFilledAndTheCookieOfTheRedirectSignsTheLineIn() {
        val dashboard = SignInSupport.dashboard()
        dashboard.binding.lAccountMerge.btnSignIn.performClick()
        val login = AppLauncher.followStarted(dashboard.requireActivity(), Duration.ofSeconds(1)) as LoginActivity
        login.findViewById<View>(R.id.bt_authentication_start)!!.performClick()
        val activity = AppLauncher.followStarted(login, Duration.ZERO) as MobileConnectAuthenticationActivity
        val webView = activity.findViewById<WebView>(R.id.wv_mobile_connect)!!
        val page = shadowOf(webView).lastLoadedUrl
        val http = OkHttpClient.Builder().followRedirects(false).build()
        assertTrue(http.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }.contains("id=\"otpcode\""))

        // The SMS consent service hands over its consent screen, whose result carries the SMS.
        activity.sendBroadcast(Intent("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.huawei.hms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent("consent")))
        ShadowLooper.idleMainLooper()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6543, consent.requestCode)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 4821"))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("getElementById('otpcode').value = '4821'"))

        // "Allow" on the page: the server sets the wassup cookie and redirects to redirect_uri.
        val redirectUri = Uri.parse(page).getQueryParameter("redirect_uri")!!
        val authorize = page.substringBefore("/auth/") + "/auth/authorize?choice=allow&msisdn=069100002&otpcode=4821&redirect_uri=" + Uri.encode(redirectUri)
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { response ->
            response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(authorize, it) }
            response.header("Location")!!
        }
        assertTrue(activity.viewModel().mobileConnectClient.shouldOverrideUrlLoading(webView, request(location)))

        val session = SignInSupport.kodein.direct.instance<UserSession>()
        waitFor { login.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("069100002", session.userLiveData.value!!.mainMsisdn)
        assertEquals("069100002", dashboard.binding.lAccountMerge.tvAccountLogin.text.toString())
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
