/*
 * Shows one option of a consumption plan, with the plan and option taken from intent extras and
 * the toolbar title taken from the filter extra. On every start both values are pushed into the
 * view model's mutable data, and the checkout button is handled by a listener built around this
 * activity. loadingDialog is a field kept so that onDestroy can dismiss an open dialog.
 */
package com.orange.omnis.universe.care.ui.consumption.option.detail

import android.content.Intent
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.myorange.ocd.R
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.omnis.ui.viewModel
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import app.care.plans.model.OfferCategory as OptionsFilter
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import app.consumption.databinding.ConsumptionOptionDetailBinding
import org.kodein.di.generic.instance
import care.consumption.viewmodel.ActivationButtonListener
import care.consumption.viewmodel.ConsumptionOptionViewModel

class ConsumptionOptionDetailActivity : BaseActivity() {

    private val binding by lazy { inflateBinding<ConsumptionOptionDetailBinding>() }

    val viewModel by viewModel<ConsumptionOptionViewModel>()
    val careNavigationController: CareNavigationController by instance()

    var loadingDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Unlike the list screen there is no category fallback; a missing or unrecognised filter
        // gives the generic option title.
        setupToolbar(
            getString(
                when (intent?.extras?.getSerializable("optionsFilter") as? OptionsFilter) {
                    OptionsFilter.PERSONAL_OFFERS -> R.string.consumption_personal_offer_title
                    OptionsFilter.GOOD_DEALS -> R.string.consumption_good_deal_title
                    OptionsFilter.SOS_DATA -> R.string.consumption_sos_data_title
                    else -> R.string.consumption_option_title
                }
            )
        )

        binding.btCheckout.setOnClickListener(ActivationButtonListener(this))
    }

    /**
     * Runs on every start, so the view model always receives the values carried by the current
     * intent.
     */
    override fun onStart() {
        super.onStart()
        viewModel.consumptionPlanMutable.setValueOnMain(consumptionPlan)
        viewModel.selectedOptionMutable.setValueOnMain(option)
    }

    val consumptionPlan: ConsumptionPlan?
        get() = intent?.extras?.getParcelable("consumptionPlan")
    val option: Option?
        get() = intent?.extras?.getParcelable("option")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards result 2001 for request 2000 and closes, so the result passes back through the
        // list screen as well.
        if (requestCode == 2000 && resultCode == 2001) {
            setResult(2001)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Unlike the list screen, the slide-out animation is applied on every back press.
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the destroyed
        // window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object
}
