/*
 * Shows the settings screen. LanguageSelectionViewModel is bound into the layout, a menu list is
 * filled from the configured customer menu items, and the language and hack-mode rows get their
 * own click listeners. On back, the view model's stored language is compared with the one it
 * currently finds, and result 1000 is set when they differ. A child activity launched with request
 * 4500 that returns result 4000 closes this screen too. Any dialog held in the dialog field is
 * dismissed when the activity is destroyed.
 */
package com.orange.omnis.main.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.config.DashboardSettings as OmnisConfiguration
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.Universe
import app.login.callback.AuthenticationUiContract
import app.about.databinding.SettingsActivityBinding
import app.settings.HackModeClickListener
import app.settings.LanguageSelectionClickListener
import app.settings.LanguageSelectionViewModel
import app.ui.base.BaseActivity
import app.ui.components.menu.ItemClickNoOp
import app.ui.components.menu.MenuAdapter
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import com.afollestad.materialdialogs.MaterialDialog
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SettingsActivity : BaseActivity() {

    private val binding by lazy { inflateBinding<SettingsActivityBinding>(layoutInflater) }
    /**
     * Built through the Kodein-supplied ViewModelProvider.Factory on first access, so the instance
     * survives configuration changes like any other ViewModel.
     */
    val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get<LanguageSelectionViewModel>()
    }

    /**
     * The provider delegates yield functions that callers invoke to obtain an instance, rather
     * than the instance itself.
     */
    val authenticationUiContract by provider<AuthenticationUiContract>()
    val analyticsLogger by provider<AnalyticsLogger>()
    private val omnisConfiguration by instance<OmnisConfiguration>()

    /**
     * Public and mutable so other code can attach a dialog shown over this screen.
     */
    var dialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            // The layout's binding expressions need a lifecycle owner to observe LiveData and
            // refresh views.
            lifecycleOwner = this@SettingsActivity
            viewModel = this@SettingsActivity.viewModel
        }

        // The activity itself receives item clicks, and ItemClickNoOp means nothing extra runs
        // after a click.
        val menuSettingsAdapter = MenuAdapter(
            context = this,
            listener = this,
            analyticsUniverse = Universe.SIDE_MENU,
            onPostClick = ItemClickNoOp
        )

        binding.rvSettingsMenu.adapter = menuSettingsAdapter.apply {
            setItems(omnisConfiguration.customerMenuItems)
        }

        setupToolbar(getString(R.string.settings_title))
        binding.apply {
            lMenuLanguage.setOnClickListener(LanguageSelectionClickListener(this@SettingsActivity))
            lMenuHackmode.setOnClickListener(HackModeClickListener(this@SettingsActivity))
        }
    }

    override fun onBackPressed() {
        // Report a changed language selection to the caller
        if (viewModel.selectedLanguage != viewModel.findSelectedLanguage()) {
            // Set before super.onBackPressed finishes the activity, so the caller receives it.
            // When the languages match, the result stays at the default RESULT_CANCELED.
            setResult(1000)
        }
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Every finish path, including back and the 4500/4000 case, gets no enter animation and
        // slides this screen out towards the end.
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result pair closes the screen. Other results get only the
        // base handling.
        if (requestCode == 4500 && resultCode == 4000) {
            finish()
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        dialog?.dismiss()
        super.onDestroy()
    }
}
