/*
 * Shows a login screen that rebuilds its list of authentication fragments each time it resumes.
 * The boolean intent extra "display_hack" picks one of two modes. The mode sets the toolbar and
 * the back transition. It also decides which authentications are listed: those whose wayConfig is
 * a HackAuthenticationConfig, or those whose wayConfig is not. The view model comes from the
 * Kodein factory. It supplies the authentications and the live data observed in onCreate, and its
 * isLoading value blocks back navigation while true.
 */
package com.orange.omnis.library.authentication.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.login.databinding.LoginActivityBinding
import app.login.observer.AuthenticationOrderComparator
import app.login.observer.DashboardDisplayableObserver
import app.login.observer.LoadingStateObserver
import app.login.observer.LoginViewModel
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import com.orange.omnis.config.HackAuthenticationConfig
import org.kodein.di.direct
import org.kodein.di.generic.instance

class LoginActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // View model built with the factory provided by Kodein
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(LoginViewModel::class.java)
    }
    /**
     * Inflated on first use; onCreate makes its root the content view and binds the view model
     * with this activity as lifecycle owner.
     */
    val binding by lazy { inflateBinding(LoginActivityBinding::class.java, layoutInflater, null, false) }

    val isDisplayHack: Boolean
        get() = intent.getBooleanExtra("display_hack", false)

    override fun onBackPressed() {
        // Back presses are ignored while isLoading is true; a null value counts as not loading.
        if (viewModel.isLoading.value != true) {
            super.onBackPressed()
            if (isDisplayHack) {
                overridePendingTransition(R.anim.none, R.anim.slide_out_end)
            } else {
                overridePendingTransition(R.anim.none, R.anim.slide_out_down)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        if (isDisplayHack) {
            setupToolbar(getString(R.string.login_action_bar))
        } else {
            setupToolbar(getString(R.string.empty), toolBarHeaderIcon = R.drawable.ic_close)
        }

        viewModel.run {
            loginState.observe(this@LoginActivity, LoadingStateObserver(this@LoginActivity))
            canContinue.observe(this@LoginActivity, DashboardDisplayableObserver(this@LoginActivity))
        }
    }

    override fun onResume() {
        super.onResume()

        // Every fragment already in the manager is removed first, so repeated resumes do not stack
        // the same list again.
        supportFragmentManager.run {
            val transaction = beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commit()
        }

        // Only authentications whose wayConfig hack mode matches this screen's mode are shown, in
        // comparator order. If none match, the scroll view visibility is left unchanged and
        // nothing is added.
        viewModel.authentications.filter {
            (it.wayConfig is HackAuthenticationConfig) == isDisplayHack
        }.sortedWith(AuthenticationOrderComparator()).map {
            it.fragment
        }.takeUnless { it.isEmpty() }?.run {
            // Reached only when at least one authentication matches the mode.
            binding.svLoginMain.visibility = View.VISIBLE

            supportFragmentManager.beginTransaction().apply {
                for (fragment in this@run) {
                    // A margin fragment goes before each authentication fragment, so two matches
                    // give margin, first, margin, second in the container.
                    add(R.id.l_login_scrollview_content, Fragment(R.layout.authentication_margin_fragment))
                    add(R.id.l_login_scrollview_content, fragment)
                }
            }.commit()
        }
    }
}
