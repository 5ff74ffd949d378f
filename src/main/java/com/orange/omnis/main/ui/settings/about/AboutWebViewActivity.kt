/*
 * Displays a file from the app's raw resources in a WebView. The toolbar title and the file name
 * come from the intent extras "toolbarTitle" and "fileName".
 */
package com.orange.omnis.main.ui.settings.about

import android.os.Bundle
import app.about.databinding.AboutWebviewActivityBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

class AboutWebViewActivity : BaseActivity() {

    private val binding by lazy { inflateBinding<AboutWebviewActivityBinding>(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // If the extra is absent, a null title is passed to setupToolbar.
        setupToolbar(intent?.extras?.getString("toolbarTitle"))
        binding.wvAbout.apply {
            isVerticalScrollBarEnabled = false
            // The android_res scheme loads from res/raw. A missing fileName extra makes the
            // concatenation end in the text "null".
            loadUrl("file:///android_res/raw/" + intent?.extras?.getString("fileName"))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }
}
