/*
 * Shows the confirmation screen for a plan change and wires up its two actions. onCreateView
 * inflates the data binding and installs the layout's toolbar as the action bar. For every
 * selected plan that the shared view model emits, it also rebuilds the item view model shown by
 * the layout. onViewCreated then underlines the terms link, may hide it, and attaches click
 * handlers. OnClickHandler reads binding and mainViewModel directly, so both must be set up before
 * any click arrives.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.orange.myorange.ocd.R
import app.plan.change.databinding.ConfirmPlanBinding
import analytics.AnalyticsTracker as AnalyticsLogger
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import org.kodein.di.generic.instance
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.PlanItemViewModel

class ChangeMyPlanConfirmFragment : BaseFragment() {

    /**
     * Resolved on first access through ViewModelInitializer, using the fragment's Kodein factory.
     */
    val mainViewModel: ChangeMyPlanViewModel by lazy(ViewModelInitializer(this))
    val analyticsLogger: AnalyticsLogger by instance()

    /**
     * Assigned in onCreateView, then read by onViewCreated and OnClickHandler, so touching it
     * earlier throws.
     */
    lateinit var binding: ConfirmPlanBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.termsText.paintFlags = binding.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.viewModel
        // The terms link is hidden when no terms file is bundled with the app
        if (TextUtils.isEmpty(null)) {
            // getIdentifier returns 0 when no raw resource has that name.
            val rawPdfId: Int = resources.getIdentifier("changeplan_cgu", "raw",
                activity?.packageName)
            if (rawPdfId == 0) {
                binding.termsLayout.visibility = View.GONE
            }
        }
        // Index 0 opens the terms screen and index 1 confirms; OnClickHandler chooses its action
        // from this value.
        binding.termsLayout.setOnClickListener(OnClickHandler(
            index = 0,
            fragment = this
        ))

        binding.btConfirm.setOnClickListener(
            OnClickHandler(
                index = 1,
                fragment = this
            )
        )

        val hostKt = requireActivity() as BaseActivity
        // Runs after onCreateView has installed the toolbar, so the title goes onto that toolbar.
        hostKt.supportActionBar?.setTitle(getString(R.string.changemyplan_confirmation_title))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmPlanBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.mainViewModel = mainViewModel

        // If the fragment is detached when a plan arrives, the item view model becomes null, and a
        // later confirm click then takes the failure branch.
        mainViewModel.selectedPlanLive.observe(
            viewLifecycleOwner,
            { plan ->
                binding.viewModel =
                    activity?.let {
                        PlanItemViewModel(
                            plan,
                            it
                        )
                    }
            }
        )

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (activity as BaseActivity).setSupportActionBar(toolbar)
        (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
