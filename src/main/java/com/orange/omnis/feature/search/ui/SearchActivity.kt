package com.orange.omnis.feature.search.ui

import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import analytics.Universe
import app.config.DashboardSettings
import app.feature.base.BaseKodeinFeature
import app.ui.base.BaseActivity
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.MenuFeature
import com.orange.myorange.ocd.R
import org.kodein.di.direct
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance

/**
 * Feature search: a typed word finds the bound features whose search keywords start with it, and
 * lists the menu entries of the same tag; a tapped entry opens as it does from its menu.
 */
class SearchActivity : BaseActivity() {

    private val settings: DashboardSettings by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_activity)
        setupToolbar(getString(R.string.search_title))

        val adapter = MenuAdapter(this, this, Universe.UNKNOWN) { }
        findViewById<RecyclerView>(R.id.rv_search_results).adapter = adapter
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { adapter.setItems(search(it.toString())) }
    }

    private fun search(word: String): List<MenuFeature> {
        val query = word.trim().lowercase()
        if (query.isEmpty()) return emptyList()
        val tags = direct.allInstances<BaseKodeinFeature>()
            .filter { feature -> getString(feature.keywordsRes).split(',').any { it.trim().lowercase().startsWith(query) } }
            .map { it.featureTag }
        return with(settings) { customerMenuItems + prospectMenuItems + sharedMenuItems }.filter { it.featureTag in tags }
    }
}
