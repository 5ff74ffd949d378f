/*
 * A fragment that shows the activity-scoped CareOptionsViewModel's filteredOptions in an
 * OptionAdapter list and also exposes the view model to its layout. Tapping an option asks the
 * ConsumptionNavigator to open that option's detail for the host's plan, along with the filter
 * taken from the fragment arguments.
 */
package app.consumption.options

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.care.plans.model.OfferCategory
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.Option
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity
import app.consumption.databinding.ConsumptionOptionsFragmentBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance

class OptionsFragment : BaseFragment(R.layout.consumption_options_fragment),
        OptionAdapter.OptionListener {

    private val optionsViewModel by lazy {
        activity?.let {
            val viewModelFactory: ViewModelProvider.Factory = direct.instance<ViewModelProvider.Factory>()
            ViewModelProvider(it, viewModelFactory).get(CareOptionsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    private val careNavigationController: CareNavigationController by instance()

    lateinit var optionAdapter: OptionAdapter

    private val binding by ViewBindingProperty(ConsumptionOptionsFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lifecycle owner lets LiveData used in layout expressions update the views. Using the
        // view lifecycle stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // This first access creates the lazy view model and throws if no activity is attached.
        binding.viewModel = optionsViewModel

        activity?.run {
            optionAdapter = OptionAdapter(this, this@OptionsFragment)

            with(binding.rvOptions) {
                adapter = optionAdapter
                setHasFixedSize(true)
            }
        }

        // Only filteredOptions drives the list here, not the full options set.
        optionsViewModel.filteredOptions.observe(viewLifecycleOwner, OptionListObserver(this))
    }

    /**
     * Clicks are ignored unless the host is a ConsumptionOptionsActivity. A missing
     * "optionsFilter" argument, or one that is not an OfferCategory, is passed as null.
     */
    override fun onOptionClick(option: Option) {
        (activity as? ConsumptionOptionsActivity)?.also { activity ->
            careNavigationController.showOptionDetail(activity,
                    activity.consumptionPlan,
                    option,
                    (arguments?.getSerializable("optionsFilter") as? OfferCategory))
        }
    }

    companion object
}
