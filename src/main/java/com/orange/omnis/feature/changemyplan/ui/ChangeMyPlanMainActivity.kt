/*
 * Hosts the change-plan flow and closes it when loading reaches its end. onCreate copies the
 * "consumptionPlan" extra into the ViewModel, marks the network as available and registers a
 * loadState observer before it starts loadPlans. The observer opens the result screen on success
 * or failure and finishes the activity on DONE. The connectivity dialog hooks keep the ViewModel's
 * network flag and error in step with the dialog.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.orange.myorange.ocd.R
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.ChangeMyPlanViewModel.LoadState
import app.core.ApiError
import app.ui.base.BaseActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChangeMyPlanMainActivity : BaseActivity() {
    val viewModel: ChangeMyPlanViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChangeMyPlanViewModel::class.java)
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Closing the dialog marks the network as available again, whatever error caused it.
        viewModel.setNetworkOn(true)
        // Plans are reloaded only when the current error carries the error_no_connectivity key, so
        // other errors are left in place.
        if (viewModel.omnisErrorLive.value?.key == R.id.error_no_connectivity) {
            viewModel.loadPlans()
        }
    }

    override fun showConnectivityDialog() {
        networkConnectivityDialogManager.showNoConnectivityDialog(this)
        viewModel.showError(ApiError(R.id.warning_no_connectivity, getString(R.string.error_no_network)))
        viewModel.setNetworkOn(false)
    }

    override fun onBackPressed() {
        // Allows to close the activity
        super.onBackPressed()
        // Zero means no enter animation for the revealed screen, while this one slides out.
        overridePendingTransition(0, R.anim.slide_out_end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changemyplan_main)
        setSupportActionBar(findViewById(R.id.toolbar))

        // Get the consumption plan object from the launching intent
        viewModel.consumptionPlan = intent?.extras?.getParcelable<ConsumptionPlan>("consumptionPlan")
        viewModel.setNetworkOn(true)

        // Bound to the activity's lifecycle, so state changes stop arriving after it is destroyed.
        viewModel.loadState.observe(this) {
            // The controller is looked up again on each emission from the nav host in this layout.
            val navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment))

            when (it) {
                LoadState.EMPTY -> {
                    // Nothing, plan list displayed
                }
                LoadState.ON_GOING -> {
                    // skeleton already displayed in layout
                }
                LoadState.SUCCESS -> {
                    // Going back to list fragment
                    if (navController.currentDestination?.id != R.id.ChangeMyPlanPlansListFragment) {
                        navController.navigate(R.id.to_ChangeMyPlanResultFragment)
                    }
                }
                LoadState.FAILED -> {
                    // Going back to list fragment
                    if (navController.currentDestination?.id != R.id.ChangeMyPlanPlansListFragment) {
                        navController.navigate(R.id.to_ChangeMyPlanResultFragment)
                    }
                }
                // DONE closes the whole flow.
                LoadState.DONE -> {
                    finish()
                }
                else -> {
                }
            }
        }
        // Loading starts after the observer is registered.
        viewModel.loadPlans()
    }
}
