/*
 * A fragment that lists option categories taken from a CareOptionsViewModel scoped to the host
 * activity. It creates the CategoryAdapter in onViewCreated and attaches a CategoryListObserver to
 * the view model's categories. A click on a category starts ConsumptionOptionsActivity for that
 * category, passing the host's plan and the options the view model currently holds.
 */
package app.consumption.options

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import e.b.b.t.view.ViewBindingProperty
import com.orange.myorange.ocd.R
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity
import app.consumption.databinding.ConsumptionCategoriesFragmentBinding as ConsumptionOptionsCategoriesFragmentBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance

class OptionCategoriesFragment : BaseFragment(R.layout.consumption_options_categories_fragment),
    CategoryAdapter.CategoryListener {

    /**
     * The view model is created on first access. Because it is keyed to the activity, fragments in
     * the same activity that use the same factory share it. It throws if the fragment has no
     * activity at that moment.
     */
    private val optionsViewModel by lazy {
        activity?.let {
            val viewModelFactory: ViewModelProvider.Factory = direct.instance<ViewModelProvider.Factory>()
            ViewModelProvider(it, viewModelFactory).get(CareOptionsViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    private val careNavigationController: CareNavigationController by instance()

    /**
     * This is assigned only in onViewCreated while an activity is attached. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var optionCategoryAdapter: CategoryAdapter

    private val binding by ViewBindingProperty(ConsumptionOptionsCategoriesFragmentBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.run {
            optionCategoryAdapter = CategoryAdapter(this, this@OptionCategoriesFragment)

            with(binding.rvCategories) {
                adapter = optionCategoryAdapter
                setHasFixedSize(true)
            }
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // does not outlive it.
        optionsViewModel.categories.observe(viewLifecycleOwner, CategoryListObserver(this))
    }

    /**
     * Clicks do nothing unless the host is a ConsumptionOptionsActivity. The options passed along
     * may be null if the LiveData has no value yet.
     */
    override fun onCategoryClick(category: String) {
        (activity as? ConsumptionOptionsActivity)?.also { activity ->
            with(careNavigationController) {
                // 2000 is the request code for the category's options screen
                activity.startActivityForResult(
                    ConsumptionOptionsActivity.IntentFactory.createIntent(
                        context = activity,
                        plan = activity.consumptionPlan,
                        category = category,
                        options = optionsViewModel.options.value
                    ),
                    2000
                )
                // This must follow startActivityForResult: the new screen slides in from the end
                // while the current one does not animate.
                activity.overridePendingTransition(R.anim.slide_in_end, R.anim.none)
            }
        }
    }
}
