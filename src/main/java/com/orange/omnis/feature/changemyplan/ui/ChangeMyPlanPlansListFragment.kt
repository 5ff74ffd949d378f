/*
 * Lists the plans offered, lets the user pick one, and opens its detail. onCreateView binds the
 * layout to the ViewModel and installs the toolbar. onViewCreated sets up the plans adapter and a
 * skeleton list, then mirrors every plansLive value into the adapter. A row tap reaches
 * onPlansListClicked through PlansListClickReference.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.network.setValueOnMain
import com.orange.myorange.ocd.R
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.PlansListAdapter
import app.plan.change.PlansListClickReference
import app.plan.change.databinding.ChangeMyPlanPlansListBinding
import analytics.AnalyticsTracker as AnalyticsLogger
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.components.menu.PlaceholderAdapter
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChangeMyPlanPlansListFragment : BaseFragment() {
    lateinit var binding: ChangeMyPlanPlansListBinding
    lateinit var plansListAdapter: PlansListAdapter

    private val plansViewModelLazy: ChangeMyPlanViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChangeMyPlanViewModel::class.java)
    }
    private val analyticsLogger: AnalyticsLogger by instance()

    /**
     * Single accessor, so every use goes through the same lazily created ViewModel.
     */
    private fun plansViewModel(): ChangeMyPlanViewModel = plansViewModelLazy

    /**
     * A tapped row: its plan becomes the selected one and the plan's detail opens.
     */
    fun onPlansListClicked(planId: String) {
        // Does nothing if plans are not loaded yet or no plan has this id. For example, with plans
        // A and B, tapping "C" leaves the state unchanged.
        val plan = plansViewModel().plansLive.value?.firstOrNull { it.id == planId } ?: return
        // The selection is stored before the state changes and before navigation, so the detail
        // screen can read it.
        plansViewModel().selectedPlan.setValueOnMain(plan)
        plansViewModel().loadState.setValueOnMain(ChangeMyPlanViewModel.LoadState.SELECTED)
        Navigation.findNavController(requireView()).navigate(R.id.to_ChangeMyPlanPlanDetailFragment)
    }

    override fun onResume() {
        // Adds nothing beyond the base behaviour.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // List and adapter setup
        plansListAdapter = PlansListAdapter(requireActivity(), PlansListClickReference(this))

        binding.planListsView.apply {
            adapter = plansListAdapter
            // Allowed because the adapter's content changes do not alter the list's size on
            // screen.
            setHasFixedSize(true)
        }
        binding.listSkeleton.apply {
            // Three rows of skeleton_list_item stand in as placeholders.
            adapter = PlaceholderAdapter(3, R.layout.skeleton_list_item)
            setHasFixedSize(true)
        }

        // Each emission replaces the whole list, and every row is redrawn.
        plansViewModel().plansLive.observe(viewLifecycleOwner, {
            plansListAdapter.plans = it
            plansListAdapter.notifyDataSetChanged()
        })

        // Titles the toolbar that onCreateView made the action bar.
        val toolbar = (requireActivity() as BaseActivity).supportActionBar
        if (toolbar != null) {
            toolbar.title = getString(R.string.changemyplan_list_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeMyPlanPlansListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Gives the layout direct access to the ViewModel's data.
        binding.viewModel = plansViewModel()
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (activity as BaseActivity).setSupportActionBar(toolbar)
        (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Hide animated view for TalkBack
        binding.lNoPlan.findViewById<View>(R.id.v_no_result_animation)
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        return binding.root
    }

    override fun onStart() {
        // Adds nothing beyond the base behaviour.
        super.onStart()
    }
}
