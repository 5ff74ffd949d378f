package com.orange.omnis.feature.changemyplan.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.PlanItemViewModel
import app.plan.service.PlanOffer
import app.plan.change.databinding.ChangeMyPlanTermsBinding as FragmentChangemyplanTermsBinding
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChangeMyPlanTermsFragment : BaseFragment() {

    lateinit var binding: FragmentChangemyplanTermsBinding

    // Built with the view model factory provided by the Kodein container
    val viewModel: ChangeMyPlanViewModel by lazy {
        val factory: ViewModelProvider.Factory = (this as KodeinAware).direct.instance()
        ViewModelProvider(viewModelStore, factory).get(ChangeMyPlanViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangemyplanTermsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Bound to the view lifecycle. The plan view model is rebuilt on each emission, and
        // stays null if the fragment has no activity.
        viewModel.selectedPlanLive.observe(viewLifecycleOwner) {
            binding.viewModel = activity?.let { it1 -> PlanItemViewModel(it, it1) }
        }

        binding.root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).let{
            (activity as BaseActivity).setSupportActionBar(it)
            (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to the bundled terms page when no plan is selected yet or its terms are null
        // or empty (the view model is bound only once the view starts). Otherwise the text view is
        // kept and the web view hidden.
        if (TextUtils.isEmpty((viewModel.selectedPlanLive.value as? PlanOffer)?.terms)) {
            binding.termsWeb.loadUrl("file:///android_res/raw/changeplan_cgu.html")
            binding.termsText.visibility = View.GONE
        } else {
            binding.termsWeb.visibility = View.GONE
        }

        (requireActivity() as BaseActivity).supportActionBar?.setTitle(getString(R.string.changemyplan_terms_title))
        (requireActivity() as BaseActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }
}
