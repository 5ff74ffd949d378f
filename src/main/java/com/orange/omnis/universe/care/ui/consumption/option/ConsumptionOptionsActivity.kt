/*
 * Shows the options available for a consumption plan, configured entirely by the intent extras
 * that createIntent writes and the private getters read back on every access. onCreate binds the
 * layout to the view model, shows skeleton rows and picks a toolbar title. onStart then copies
 * plan id, filter and category into the view model before each fetch, so every return to the
 * screen reloads with the same parameters. Categories are rendered by an observer given both this
 * activity and the view model.
 */
package com.orange.omnis.universe.care.ui.consumption.option

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.orange.myorange.ocd.R
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.TaskState
import app.ui.components.menu.PlaceholderAdapter
import app.ui.base.inflateBinding
import com.orange.omnis.ui.viewModel
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import app.care.plans.model.OfferCategory as OptionsFilter
import app.consumption.databinding.OptionsBinding
import app.consumption.options.CareOptionsViewModel
import app.consumption.options.OptionsListObserver

class ConsumptionOptionsActivity : BaseActivity() {

    private val binding by lazy { inflateBinding<OptionsBinding>() }

    private val viewModel by viewModel<CareOptionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Three skeleton rows of the given item layout fill the placeholder list.
        binding.rvConsumptionMenuOptionSkeleton.adapter = PlaceholderAdapter(
            3,
            R.layout.consumption_option_item_skeleton
        )

        // A known filter picks its own title. Otherwise the category string is used, and the
        // generic categories title only when both are absent: filter null and category "Voice"
        // gives "Voice".
        setupToolbar(
            when (optionsFilter) {
                OptionsFilter.PERSONAL_OFFERS -> getString(R.string.consumption_menu_personal_offers)
                OptionsFilter.GOOD_DEALS -> getString(R.string.consumption_menu_good_deals)
                OptionsFilter.SOS_DATA -> getString(R.string.consumption_menu_sos_data)
                else -> category ?: getString(R.string.consumption_options_categories_title)
            }
        )

        viewModel.categories.observe(this, OptionsListObserver(this, viewModel))
    }

    /**
     * Closing any dialog triggers a new fetch, so the list reflects whatever the dialog may have
     * changed.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        viewModel.fetchOptions()
    }

    /**
     * The parameters must be set before fetchOptions, which reads them from the view model.
     */
    override fun onStart() {
        super.onStart()
        viewModel.planId = consumptionPlan?.id
        viewModel.optionsFilter = optionsFilter
        viewModel.category = category
        // Options handed over by the caller are shown as already loaded
        options?.let {
            viewModel.options.setValueOnMain(it)
            viewModel.state.setValueOnMain(TaskState.DONE)
        }
        viewModel.fetchOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2000 answered with 2001 is passed on as 2001 and this screen closes, so the
        // result travels further back to the caller.
        if (requestCode == 2000 && resultCode == 2001) {
            setResult(2001)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out animation applies only when the screen was opened with a category or
        // filter.
        if (category != null || optionsFilter != null) {
            overridePendingTransition(R.anim.none, R.anim.slide_out_end)
        }
    }

    /**
     * Reads the extra afresh on each access; null when the extra is absent.
     */
    val consumptionPlan: ConsumptionPlan?
        get() = intent?.extras?.getParcelable("consumptionPlan")
    private val optionsFilter: OptionsFilter?
        get() = intent?.extras?.getSerializable("optionsFilter") as? OptionsFilter
    /**
     * Copies the parcelled ArrayList into a read-only list.
     */
    private val options: List<Option>?
        get() = intent?.extras?.getParcelableArrayList<Option>("options")?.toList()
    private val category: String?
        get() = intent?.extras?.getString("category")

    companion object IntentFactory {
        // The extra keys here must match the getters above; arguments left as null make the
        // getters return null.
        fun createIntent(
            context: Context,
            plan: ConsumptionPlan?,
            filter: OptionsFilter? = null,
            category: String? = null,
            options: List<Option>? = null
        ) = Intent(context, ConsumptionOptionsActivity::class.java).apply {
            putExtra("consumptionPlan", plan)
            putExtra("optionsFilter", filter)
            putExtra("category", category)
            putParcelableArrayListExtra("options", options?.toCollection(ArrayList()))
        }
    }
}
