/*
 * Shows the About screen. BrandingViewModel is bound into the layout, the toolbar gets its title,
 * and the legal info, third-party software and trustbadge rows each get a click listener that
 * receives this activity. On every onStart the view model's title is set from the application
 * label, and finish closes the screen with a slide-out animation.
 */
package com.orange.omnis.main.ui.settings.about

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.about.databinding.AboutActivityBinding
import app.menu.config.BrandingViewModel
import app.menu.config.LegalInfoClickListener
import app.menu.config.OtbClickListener
import app.menu.config.ThirdPartyLibrariesClickListener
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AboutActivity : BaseActivity() {

    private val binding by lazy { inflateBinding<AboutActivityBinding>(layoutInflater) }

    /**
     * Created lazily through the Kodein factory, and first touched when onCreate hands it to the
     * binding.
     */
    val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get<BrandingViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            lifecycleOwner = this@AboutActivity
            viewModel = this@AboutActivity.viewModel
        }

        setupToolbar(getString(R.string.about_title))

        binding.apply {
            lMenuLegalInfo.setOnClickListener(LegalInfoClickListener(this@AboutActivity))
            lMenuThirdPartySoftware.setOnClickListener(ThirdPartyLibrariesClickListener(this@AboutActivity))
            lMenuTrustbadge.setOnClickListener(OtbClickListener(this@AboutActivity))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so the title is reapplied whenever the screen becomes visible.
        // This requires the manifest label to be a string resource: labelRes is 0 otherwise, and
        // getString would throw.
        viewModel.title = getString(applicationContext.applicationInfo.labelRes)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
