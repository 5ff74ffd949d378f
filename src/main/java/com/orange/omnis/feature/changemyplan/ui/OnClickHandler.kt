/*
 * Handles the confirmation screen's clicks, choosing the action from the index it was built with.
 * The terms action navigates to the terms screen. The confirm action starts the plan change
 * through the fragment's shared view model and binding.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.Navigation
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import app.network.setValueOnMain
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.BackPressBlocker
import app.plan.change.PlanItemViewModel
import app.plan.change.ResultHandler

class OnClickHandler(
    val index: Int,
    val fragment: ChangeMyPlanConfirmFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index other than 0 or 1 throws NullPointerException on click.
        when(index) {
            0 -> return onTermsClick()
            1 -> return onConfirmClick()
            else -> throw NullPointerException()
        }
    }

    private fun onTermsClick() {
        Navigation.findNavController(fragment.requireView()).navigate(R.id.to_ChangeMyPlanTermsFragment)
    }

    private fun onConfirmClick() {
        val mvm = fragment.mainViewModel
        val cbd = fragment.binding

        // The request needs both the plan item currently shown and the current consumption plan.
        // If either is null, only loadState is set to FAILED.
        if(cbd.viewModel != null && mvm.consumptionPlan != null) {
            val plan = mvm.consumptionPlan as ConsumptionPlan

            // Both states are set to ON_GOING before the request is sent. ResultHandler is given
            // the item and the view model.
            mvm.loadState.setValueOnMain(ChangeMyPlanViewModel.LoadState.ON_GOING)
            mvm.purchaseState.setValueOnMain(ChangeMyPlanViewModel.LoadState.ON_GOING)

            // The arguments are the current plan's id and name, followed by the id of the selected
            // plan.
            mvm.planRepository.requestPlanChange(
                plan.id,
                plan.name,
                (cbd.viewModel as PlanItemViewModel).plan.id,
                "",
                ResultHandler(
                    cbd.viewModel as PlanItemViewModel,
                    mvm
                )
            )
        }
        else {
            mvm.loadState.setValueOnMain(ChangeMyPlanViewModel.LoadState.FAILED)
        }

        // Registered on every confirm click, whichever branch ran. It is bound to the view's
        // lifecycle owner, so the dispatcher drops it when the view is destroyed.
        val backPressBlocker = BackPressBlocker(true)
        (fragment.requireActivity() as ComponentActivity).onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner, backPressBlocker)
    }
}
