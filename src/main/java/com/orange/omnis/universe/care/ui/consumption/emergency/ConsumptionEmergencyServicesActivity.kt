/*
 * Hosts a ViewPager of emergency services for the plan in the "consumptionPlan" extra. onStart
 * feeds that plan to EmergencyAvailabilityViewModel, and observers react to the available services
 * and to the selected index. The view model holds the selected page: onPageSelected writes it, and
 * onResume restores the pager from it. Closing a dialog reloads every page's service. Result 8765
 * from request 4000 closes the screen.
 */
package com.orange.omnis.universe.care.ui.consumption.emergency

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.care.consumption.emergency.overview.AvailableServicesObserver
import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel
import app.care.consumption.emergency.overview.EmergencyPagerAdapter
import app.care.consumption.emergency.overview.SelectedIndexObserver
import app.consumption.databinding.EmergencyServicesBinding
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** Management of the emergency services screen. */
class ConsumptionEmergencyServicesActivity : BaseActivity(),
    ViewPager.OnPageChangeListener {

    /* ------------------------------------------------------------------------------------------ *
     * Private attributes
     * ------------------------------------------------------------------------------------------ */

    // View Model
    private val viewModel: EmergencyAvailabilityViewModel by lazy {
        // The view model is scoped to this activity, so the selected index survives configuration
        // changes and onResume can restore the page.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(EmergencyAvailabilityViewModel::class.java)
    }

    // View binding
    val binding: EmergencyServicesBinding by lazy { inflateBinding() }

    // Page adapter
    @JvmField
    var pageAdapter: EmergencyPagerAdapter? = null


    /* ------------------------------------------------------------------------------------------ *
     * Overridden methods
     * ------------------------------------------------------------------------------------------ */

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Left empty because ViewPager.OnPageChangeListener requires it; only page selection matters
     * here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Stores the index in the view model so the page can be restored in onResume.
     */
    override fun onPageSelected(position: Int) {
        // Update binding index
        viewModel.selectedIndex.setValueOnMain(position)
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // When there is no adapter or no fragments, nothing reloads. Otherwise each stored page
        // fragment reloads its emergency service after a dialog closes.
        pageAdapter?.fragments?.let { fragments ->
            for (i in 0 until fragments.size()) {
                fragments.keyAt(i)
                fragments.valueAt(i).loadEmergencyService()
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    /** Closes the screen on the matching activity result. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair closes the screen. Every other result is left to the
        // base class.
        if (requestCode == 4000 && resultCode == 8765) {
            // Close current screen with a slide down animation
            finish()
            // Runs after finish(), so this slide-down is requested after the slide-out-end that
            // finish() sets.
            overridePendingTransition(R.anim.none, R.anim.slide_out_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Set the toolbar
        setupToolbar()

        // Observe available emergency services
        viewModel.availableServicesData.observe(this, AvailableServicesObserver(this))
        // Observe selected index
        viewModel.selectedIndexData.observe(this, SelectedIndexObserver(this))
    }

    /**
     * With no extras the plan is null, and null is still passed to the view model.
     */
    override fun onStart() {
        super.onStart()
        // Get intent with consumption plan
        val planFromIntent =
            intent?.extras?.getParcelable<ConsumptionPlan>("consumptionPlan")
        // Set the consumption plan to the view model
        viewModel.consumptionPlan.setValueOnMain(planFromIntent)
    }

    /**
     * Runs after onStart on every return to the screen. When no index is stored yet, the pager
     * shows the first page, 0.
     */
    override fun onResume() {
        super.onResume()
        // Set initial current item according to selected index observable
        binding.vpEmergencyServices.currentItem = viewModel.selectedIndexData.value ?: 0
    }

    companion object {
        const val DEFAULT_VALUE                   = 0x00000
    }

}
