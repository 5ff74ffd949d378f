/*
 * Shows one catalog item's web page inside this activity's WebView. onCreate first sets up the
 * WebView's settings, cookies and client. It then reads the address from the "aceLink" extra and
 * sets the toolbar title from "aceCatalogItemDisplayedName". The back key steps back through the
 * WebView's history before it leaves the screen.
 */
package com.orange.omnis.universe.ace.ui.detail

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.CookieManager

import com.orange.myorange.ocd.R

import ace.model.AceDeepLink
import ace.model.AceLink
import ace.model.AceUrlLink
import ace.catalog.item.binding.CatalogItemWebviewBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.catalog.observe.LinkWebViewClient

class AceCatalogItemWebViewActivity : BaseActivity() {

    /**
     * The binding is inflated with no parent and is first used in onCreate, where setContentView
     * makes its root the screen.
     */
    private val binding: CatalogItemWebviewBinding by lazy {
        inflateBinding(
            CatalogItemWebviewBinding::class.java,
            layoutInflater,
            null,
            false
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.wvContent.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationEnabled(true)
                databaseEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
            }
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are allowed only for this WebView instance, which is passed as
            // the first argument.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            clearSslPreferences()
            webViewClient = LinkWebViewClient(this)
        }
        // The link's type picks the address: a deep link and a URL link each give their url. A
        // missing extra, a null type or any other subtype gives null.
        val url = intent?.extras?.getParcelable<AceLink>("aceLink")
            ?.type?.run {
                when (this) {
                    is AceDeepLink -> this.url
                    is AceUrlLink -> this.url
                    else -> null
                }
            }
        // When url is null nothing is loaded, so the WebView stays blank.
        url?.let { binding.wvContent.loadUrl(it) }
        // A missing name becomes an empty toolbar title.
        val itemName = intent?.extras?.getString("aceCatalogItemDisplayedName")
        setupToolbar(
            itemName ?: "",
            true,
            R.drawable.ic_close
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled here. Key-up and other keys fall through to the
        // superclass at the end.
        if ((event.action == KeyEvent.ACTION_DOWN)) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // For example, after following two links the first two back presses go back
                    // through the page history, and the third one leaves.
                    if (binding.wvContent.canGoBack()) {
                        binding.wvContent.goBack()
                    } else {
                        onBackPressed()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
