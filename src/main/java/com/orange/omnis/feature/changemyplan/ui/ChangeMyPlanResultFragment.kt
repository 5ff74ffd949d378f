/*
 * Shows the outcome of a plan-change purchase and sends every way of leaving the screen through
 * observeResult. onViewCreated reads the purchase state and error data from the lazily built view
 * model once, to pick the message. The primary button, the error button and the back press all
 * attach a PlanResultObserver to the purchase state and then set the load state to DONE.
 * onCreateView must run first, because onViewCreated uses the binding it assigns.
 */
package com.orange.omnis.feature.changemyplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.network.setValueOnMain
import app.plan.change.ChangeMyPlanViewModel
import app.plan.change.PlanResultObserver
import app.plan.change.databinding.ChangeMyPlanResultBinding as FragmentChangemyplanResultBinding
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.orange.myorange.ocd.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChangeMyPlanResultFragment : BaseFragment() {

    lateinit var binding: FragmentChangemyplanResultBinding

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
        binding = FragmentChangemyplanResultBinding.inflate(inflater, container, false)
        // Lets the layout's bindings to the view model's LiveData refresh while this fragment is
        // active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The toolbar from the inflated layout becomes the action bar, so the hosting activity
        // must be a BaseActivity or the cast throws.
        binding.root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).let{
            (activity as BaseActivity).setSupportActionBar(it)
            (activity as BaseActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.lResult) {
            setOnPrimaryButtonClick {
                observeResult()
            }

            setOnErrorButtonClick {
                observeResult()
            }

            // The value is read once and not observed, so a later change of purchase state does
            // not update the shown message.
            val state = viewModel.purchaseState.value

            if(state == ChangeMyPlanViewModel.LoadState.SUCCESS){
                val description = getString(R.string.changemyplan_sucess_description)
                setActionResultInfo(description)
            }else {
                // The message uses the error label when it is non-empty, then the error code's
                // text resource, and otherwise an empty string. For example, a null label and a
                // null error code give "".
                val desc = viewModel.omnisError.value?.label
                if (desc.isNullOrEmpty()) {
                    val textRes = viewModel.errorCode.value?.displayTextRes
                    val description = if (textRes != null) getString(textRes) else ""
                    setActionResultInfo(description)
                } else{
                    setActionResultInfo(desc)
                }
            }
        }

        // It is registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                observeResult()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        (requireActivity() as BaseActivity).supportActionBar?.title = ""
        (requireActivity() as BaseActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun observeResult() {
        // The observer is bound to the activity's lifecycle rather than the fragment's, and it is
        // attached before the load state is set to DONE.
        viewModel.purchaseState.observe(requireActivity(), PlanResultObserver(this))
        viewModel.loadState.setValueOnMain(ChangeMyPlanViewModel.LoadState.DONE)
    }
}
