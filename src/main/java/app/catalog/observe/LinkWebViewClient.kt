package app.catalog.observe

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client qui fait charger par le [webView] chaque page ouverte.
 */
internal class LinkWebViewClient(private val webView: WebView) : WebViewClient() {
    /**
     * Every non-null URL is reloaded in the same webView, and returning true stops default
     * handling; a null URL loads nothing.
     */
    override fun shouldOverrideUrlLoading(view: WebView, linkUrl: String?): Boolean {
        if (linkUrl != null) {
            webView.loadUrl(linkUrl)
        }
        return true
    }
}
