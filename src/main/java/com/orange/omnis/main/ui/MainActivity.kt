/*
 * Hosts the main fragment container and routes sign-in state, deep links and activity results into
 * the shared AuthViewModel. On a fresh start it observes connection and user state. While not
 * connected, it also puts a splash fragment on the back stack. Links with the "exampleapp" scheme
 * that arrive in a new intent are forwarded to DeepLinkActivity, and an ApiError sent with them
 * under "authError" is shown as a snackbar. The version check and back press act only in a given
 * connection or fragment state.
 */
package com.orange.omnis.main.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import com.orange.myorange.ocd.R
import app.core.ApiError
import com.orange.omnis.deeplinks.DeepLinkActivity
import app.network.setValueOnMain
import analytics.base.BaseAnalytics
import app.core.ui.module.AuthViewModel
import app.core.ui.module.FinishedObserver
import app.core.ui.module.UserObserver
import app.about.databinding.MainActivityBinding
import app.splash.SplashFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.components.actionresult.SnackbarHelper
import app.ui.base.inflateBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class MainActivity : BaseActivity() {

    /**
     * Scoped to this activity's viewModelStore through the injected factory, so the same
     * AuthViewModel survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, direct.instance<ViewModelProvider.Factory>())
            .get(AuthViewModel::class.java)
    }

    val chatSupport: BaseAnalytics? by instanceOrNull()

    private val binding by lazy {
        inflateBinding(MainActivityBinding::class.java, layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // No chat support bound means this is skipped. The start sets the chat up; it opens only when asked.
        chatSupport?.initSdk(this)

        with(viewModel) {
            // Both observers are tied to this activity's lifecycle, so they only get updates while
            // it is started.
            connectionState.observe(this@MainActivity, FinishedObserver(this@MainActivity))
            currentUser.observe(this@MainActivity, UserObserver(this@MainActivity))
        }

        if (savedInstanceState == null) {
            // A link start whose stored sign-in was refused tells it once the dashboard shows.
            if (intent.hasExtra("authError")) viewModel.pageIndex.value = R.string.auth_generic_login_error
            // A null connection state counts as not connected, so the splash is shown unless the
            // state is true.
            if (viewModel.connectionState.value != true) {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, SplashFragment().apply {
                        exitTransition = Fade(Fade.OUT)
                    }, "splash")
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
        (intent?.extras?.getSerializable("authError") as? ApiError)?.run {
            showAuthError(R.string.auth_generic_login_error)
        }
    }

    override fun recreate() {
        // Every attached fragment is removed before recreating, so none is restored into the new
        // instance.
        val beginTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            beginTransaction.remove(it)
        }
        beginTransaction.commit()
        super.recreate()
    }

    override fun checkVersion() {
        if (viewModel.connectionState.value == true) {
            super.checkVersion()
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Each feature menu item from the dashboard settings is dismissed as well.
        viewModel.dashboardSettings.run {
            featureMenuItems.forEach {
                it.dismiss()
            }
        }
    }

    fun showAuthError(@StringRes authErrorResId: Int) {
        SnackbarHelper().showSnackbar(
            this,
            binding.fragmentContainer,
            resources.getString(authErrorResId),
            duration = 10000
        )
    }

    fun handleDeepLink(intent: Intent?) {
        // Only the "exampleapp" scheme (the one DeepLink accepts) is forwarded. The copy keeps the data and extras but is
        // explicitly targeted at DeepLinkActivity.
        if (intent?.data?.scheme == "exampleapp") {
            val deepLinkIntent = Intent(intent).apply {
                component = ComponentName(
                    this@MainActivity, DeepLinkActivity::class.java
                )
            }
            startActivity(deepLinkIntent)
        }
    }

    fun showPendingOverlay() {
        viewModel.mutableFallbackRequested.setValueOnMain(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1500 is handled, and only result codes 1000 and 4100 change state. Any
        // other result is ignored.
        if (requestCode == 1500) {
            when (resultCode) {
                1000 -> {
                    viewModel.authInProgress = true
                }
                4100 -> {
                    showPendingOverlay()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is passed on only when the container holds a BaseFragment that is not fullscreen.
        // In every other case, including an empty container, the press is consumed.
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { fragment ->
            fragment is BaseFragment && !fragment.isFullscreen()
        }?.run {
            super.onBackPressed()
        }
    }

}
