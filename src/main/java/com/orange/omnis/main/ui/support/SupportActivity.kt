/*
 * Shows the support screen as a menu list. The items come from the shared menu items of the
 * injected DashboardSettings, and the adapter is tagged with the SIDE_MENU universe. Generic item
 * clicks go to ItemClickNoOp. Text-feature clicks arrive through the onTextFeatureClick override
 * and are passed on to AceMenuDispatcher.
 */
package com.orange.omnis.main.ui.support

import android.os.Bundle
import analytics.Universe
import app.about.databinding.SupportActivityBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.ui.components.menu.ItemClickNoOp
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.TextMenuFeature
import com.orange.myorange.ocd.R
import app.config.DashboardSettings
import org.kodein.di.generic.instance
import ui.ace.AceMenuDispatcher

class SupportActivity : BaseActivity() {

    private val binding by lazy {
        inflateBinding(SupportActivityBinding::class.java, layoutInflater, null, false)
    }

    /**
     * Resolved by type from the Kodein container on first access, which here is inside onCreate.
     */
    private val omnisConfiguration: DashboardSettings by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(getString(R.string.support_title))
        binding.rvSupportMenu.adapter = MenuAdapter(this, this, Universe.SIDE_MENU, ItemClickNoOp).apply {
                setItems(omnisConfiguration.sharedMenuItems)
            }
    }

    override fun onTextFeatureClick(menuItem: TextMenuFeature) {
        // A new dispatcher is built from the activity's Kodein container on each click and
        // receives the current menuArguments.
        AceMenuDispatcher(kodein).showMenuItem(this, menuItem, menuArguments)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }
}
