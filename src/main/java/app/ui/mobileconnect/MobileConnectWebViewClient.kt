/*
 * Watches a mobile connect WebView journey and publishes its outcome through state. Construction
 * derives the redirect host from the start URL, and each later navigation is compared with that
 * host. A navigation to it ends the journey in one of three ways: an access-denied error, a
 * cookie-config success, or a missing-cookie error.
 */
package app.ui.mobileconnect

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.flow.parseWassupCookie
import app.config.AuthenticationWayConfig
import app.network.setValueOnMain
import app.core.ApiError
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import timber.log.Timber

/**
 * [WebViewClient] that follows the mobile connect journey until its redirect and then reads the
 * Wassup cookie to build the resulting authentication config.
 */
class MobileConnectWebViewClient(val url: String) : WebViewClient() {
    sealed class MobileConnectResult {
        object MobileConnectIdle : MobileConnectResult()
        class MobileConnectSuccess(val config: AuthenticationWayConfig) : MobileConnectResult()
        class MobileConnectError(val error: ApiError) : MobileConnectResult()
    }

    /**
     * Starts at MobileConnectIdle. It must be declared before redirectHost, whose initializer may
     * write an error to it.
     */
    val state = MutableLiveData<MobileConnectResult>().apply { value = MobileConnectResult.MobileConnectIdle }
    val stateLiveData: LiveData<MobileConnectResult> = state

    private val redirectHost = Uri.parse(url).getQueryParameter("redirect_uri")
            ?.let { redirectUri ->
                Uri.parse(redirectUri)
            }?.authority
            ?: "".also {
                (stateLiveData as MutableLiveData<MobileConnectResult>).setValueOnMain(
                        MobileConnectResult.MobileConnectError(ApiError(R.id.error_invalid_parameters_format)))
            }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Timber.d("[MobileConnectClient] shouldOverrideUrlLoading(${request.url})")
        // Read for every navigation, including those that do not end the journey. It may be null,
        // and parseWassupCookie then receives the null.
        val cookie = CookieManager.getInstance().getCookie(request.url.toString())
        Timber.d("[MobileConnectClient] Cookies present: ${cookie != null}")

        return if (request.url.authority == redirectHost) {
            Timber.d("[MobileConnectClient] End of mobile connect journey")

            val error = request.url.getQueryParameter("error")

            // A null error, or any value other than access_denied, takes the cookie path.
            when (error) {
                "access_denied" -> {
                    Timber.d("[MobileConnectClient] Login failed")
                    state.postValue(MobileConnectResult.MobileConnectError(ApiError(R.id.error_unauthorized_user)))
                }
                else -> cookie.parseWassupCookie()?.let {
                    Timber.d("[MobileConnectClient] Wassup cookie found")
                    CookieAuthenticationConfig().apply { this.cookie = it }
                }?.let {
                    // Success is set through setValueOnMain, while both failures are posted.
                    state.setValueOnMain(MobileConnectResult.MobileConnectSuccess(it))
                } ?: run {
                    Timber.d("[MobileConnectClient] No Wassup cookie found")
                    state.postValue(MobileConnectResult.MobileConnectError(ApiError(R.id.error_unauthorized_user)))
                }
            }

            // Returning true keeps the WebView from loading the redirect URL; other hosts load
            // normally.
            true
        } else false
    }

}
