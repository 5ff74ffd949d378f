/*
 * Shows the list of third-party libraries. onCreate inflates the view binding, sets it as the
 * content view and titles the toolbar. It then gives the view model's library list to a new
 * adapter on the RecyclerView. The binding and the view model are lazy, so each is first created
 * inside onCreate, after super.onCreate has run.
 */
package com.orange.omnis.main.ui.settings.libraries

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.about.databinding.ThirdPartyLibrariesActivityBinding
import app.libraries.ThirdPartyLibrariesAdapter
import app.libraries.ThirdPartyLibrariesViewModel
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ThirdPartyLibrariesActivity : BaseActivity() {

    private val binding by lazy {
        inflateBinding<ThirdPartyLibrariesActivityBinding>(layoutInflater)
    }

    private val viewModel: ThirdPartyLibrariesViewModel by lazy {
        // The factory comes from the Kodein container, and ViewModelProvider keeps the same view
        // model for this activity across configuration changes.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(ThirdPartyLibrariesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(getString(R.string.about_menu_third_party_software))

        val libraryAdapter = ThirdPartyLibrariesAdapter()
        // The list is assigned once, before the adapter is attached, so later changes to the view
        // model's list are not observed here.
        libraryAdapter.libraries = viewModel.libraries
        with(binding) {
            rvThirdPartyLibraries.adapter = libraryAdapter
            // Fixed size tells the RecyclerView that item changes do not alter its own size, so it
            // can skip a relayout.
            rvThirdPartyLibraries.setHasFixedSize(true)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the R.anim.none enter and R.anim.slide_out_end exit
        // animations replace the default closing transition.
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }
}
