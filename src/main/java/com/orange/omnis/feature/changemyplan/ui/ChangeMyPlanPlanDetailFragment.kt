/*
 * Shows one selected plan and leads to the confirmation step. onCreateView inflates the binding,
 * installs the layout's toolbar as the activity's action bar, and wraps each selectedPlanLive
 * value in a PlanItemViewModel for the layout. onViewCreated wires the subscribe button and sets
 * the title on that toolbar.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.orange.myorange.ocd.R
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.PlanItemViewModel
import app.plan.change.databinding.PlanDetailBinding
import analytics.AnalyticsTracker as AnalyticsLogger
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance
import com.orange.omnis.domain.user.Plan

class ChangeMyPlanPlanDetailFragment : BaseFragment() {

    lateinit var binding: PlanDetailBinding
    private val detailViewModel: ChangeMyPlanViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChangeMyPlanViewModel::class.java)
    }
    private val analyticsLogger: AnalyticsLogger by instance()

    /**
     * Runs after onCreateView, so binding and the installed toolbar already exist here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribing moves to the confirm screen.
        binding.btSubscribe.setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.to_ChangeMyPlanConfirmFragment)
        }

        val toolbar = (requireActivity() as BaseActivity).supportActionBar
        if (toolbar != null) {
            toolbar.title = getString(R.string.changemyplan_list_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = PlanDetailBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the layout would not refresh from LiveData it binds to.
        binding.lifecycleOwner = this

        detailViewModel.selectedPlanLive.observe(viewLifecycleOwner, {
            // If the fragment has no activity, the binding's view model becomes null.
            binding.viewModel = activity?.let { fragmentActivity ->
                PlanItemViewModel(it, fragmentActivity)
            }
        })

        // This fragment's own toolbar replaces the activity's action bar, with the up arrow shown.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (activity as BaseActivity).setSupportActionBar(toolbar)
        (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        return binding.root
    }

    override fun onStart() {
        // Adds nothing beyond the base behaviour.
        super.onStart()
    }
}
