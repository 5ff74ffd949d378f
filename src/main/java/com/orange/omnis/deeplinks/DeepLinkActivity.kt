package com.orange.omnis.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.ApiError
import app.core.ui.module.AuthViewModel
import app.deeplink.DeepLink
import app.deeplink.DeepLinkRouter
import app.deeplink2.DeepLinkBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeepLinkActivity : BaseActivity() {

    val viewModel by lazy { ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(DeepLinkRouter::class.java) }
    private val binding by lazy { inflateBinding<DeepLinkBinding>(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new process started by a link restores the stored sign-in, as the launcher's start does;
        // a refusal is told on the dashboard, which offers to sign in again.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(AuthViewModel::class.java).pageIndex.observe(this) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("authError", ApiError(R.id.error_unauthorized_user))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // noHistory (manifest) closes this screen once the link's screen covers it, so back from
        // that screen does not bring it back to handle the link again.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onBackPressed() {
        Tracker.trackBackPressed()
        // super is not called, so back cancels the pending deep link instead of closing the
        // screen.
        viewModel.currentDeepLink?.cancel(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on recreation after a configuration change, so the deep link survives.
        if (isFinishing) viewModel.currentDeepLink?.cancel(true)
    }

    fun handleIntent(intent: Intent?) {
        // Closes when there is no intent, when the router declines the link, or when the link is
        // rejected with IllegalArgumentException.
        if (intent == null) finish()
        else try {
            if (!viewModel.route(DeepLink(intent, this))) {
                finish()
            }
        } catch (ignored: IllegalArgumentException) {
            finish()
        }
    }

}
