/*
 * Runs MobileConnect authentication in a WebView and fills in the one-time code from an incoming
 * SMS. onCreate loads the URL from the view model's authentication config and routes the web
 * client's state to a MobileConnectObserver. It then starts the SMS retriever through SmsService.
 * The retrieved message comes back in onActivityResult, and its first four-digit run is written
 * into the page's otpcode field by JavaScript. finish resets the client state to idle and the
 * authentication state flow to null.
 */
package com.orange.omnis.library.authentication.ui.mobileconnect

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.network.setValueOnMain
import app.services.core.IgnoreErrorHandler
import app.services.core.SmsService
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.ui.mobileconnect.MobileConnectObserver
import app.ui.mobileconnect.MobileConnectStartAction
import app.ui.mobileconnect.MobileConnectViewModel
import app.ui.mobileconnect.binding.MobileConnectActivityBinding
import app.ui.mobileconnect.MobileConnectWebViewClient.MobileConnectResult
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Activity for MobileConnect Authentication
 */
class MobileConnectAuthenticationActivity : BaseActivity() {

    // View model built with the factory provided by Kodein
    private val viewModel: MobileConnectViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(MobileConnectViewModel::class.java)
    }
    val mobileService: SmsService by instance()

    /**
     * When set, it is unregistered on back press and then cleared, so it is not unregistered
     * twice.
     */
    var smsReceiver: BroadcastReceiver? = null

    private val binding by lazy { inflateBinding(MobileConnectActivityBinding::class.java, layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val webView = binding.wvMobileConnect
        webView.webViewClient = viewModel.mobileConnectClient
        webView.settings.run {
            // JavaScript is needed here because onActivityResult fills the code in through a
            // javascript: URL.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webView.loadUrl(viewModel.mobileConnectAuthentication.authenticationWayConfig.url)
        setupToolbar()

        viewModel.apply {
            mobileConnectClient.run {
                stateLiveData.observe(this@MobileConnectAuthenticationActivity, MobileConnectObserver(viewModel, this@MobileConnectAuthenticationActivity))
            }
        }

        mobileService.startSmsRetriever(this, MobileConnectStartAction(this), IgnoreErrorHandler)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        smsReceiver?.let {
            unregisterReceiver(it)
            smsReceiver = null
        }
    }

    override fun finish() {
        super.finish()
        // Both resets go through setValueOnMain, so they are posted on the main thread even though
        // the activity is finishing.
        viewModel.mobileConnectClient.state.setValueOnMain(MobileConnectResult.MobileConnectIdle)
        viewModel.mobileConnectAuthentication.stateFlow.setValueOnMain(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are only passed to super.
        if (requestCode == 6543) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // If extractMessage returns null or the text holds no four digits in a row,
                // nothing happens. The regex takes the first run of four digits, so "Code 123456"
                // yields "1234".
                mobileService.extractMessage(data)?.let { message ->
                    Regex("[0-9]{4}").find(message)?.let { result ->
                        binding.wvMobileConnect.run {
                            // The digits are put into a quoted string in the script that sets the
                            // value of the element with id otpcode.
                            loadUrl("javascript:(function()" +
                                    "{document.getElementById('otpcode').value " +
                                    "= '" + result.value + "';})()"
                            )
                            // Focus is cleared from the WebView once the code has been injected.
                            clearFocus()
                        }
                    }
                }
            }
        }
    }
}
