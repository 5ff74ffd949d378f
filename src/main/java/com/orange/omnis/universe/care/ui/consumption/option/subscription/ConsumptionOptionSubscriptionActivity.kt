/*
 * Shows a subscription screen for a consumption option and hands the outcome to a result screen.
 * The option, the fromNow flag and either a full plan or only a plan id arrive as intent extras,
 * and onStart passes them to SubscriptionActionViewModel. The subscribe button asks the view model
 * to subscribe, and each value of its error LiveData opens
 * ConsumptionOptionSubscriptionResultActivity. That screen's result code is handed back to this
 * screen's own caller before this screen closes.
 */
package com.orange.omnis.universe.care.ui.consumption.option.subscription

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import app.core.ApiError
import app.network.orFalse
import app.ui.base.BaseActivity
import app.ui.base.QuantityFormatter
import app.ui.base.inflateBinding
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import app.consumption.databinding.ConsumptionOptionSubscriptionActivityBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import care.subscription.viewmodel.SubscriptionActionViewModel

class ConsumptionOptionSubscriptionActivity : BaseActivity() {
    val viewModel: SubscriptionActionViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SubscriptionActionViewModel::class.java)
    }
    private val quantityFormatter: QuantityFormatter by instance()
    private val binding: ConsumptionOptionSubscriptionActivityBinding by lazy {
        inflateBinding(ConsumptionOptionSubscriptionActivityBinding::class.java, layoutInflater, null, false)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result screen's request is handled, and its code (2001 on success, 2002 on
        // failure) is passed up to this screen's caller unchanged.
        if (requestCode == REQUEST_CODE_SELECTION) {
            setResult(resultCode)
            finish()
            overridePendingTransition(R.anim.none, R.anim.slide_out_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.quantityFormatter = quantityFormatter
        setupToolbar(getString(R.string.consumption_option_subscription_title))
        binding.btSubscribe.setOnClickListener { viewModel.subscribe() }
        // The observer also fires for a null error, and the result screen reads a missing error as
        // success, so this one path opens the result screen for both outcomes.
        viewModel.error.observe(this, Observer { error: ApiError? ->
            startActivityForResult(
                Intent(this, ConsumptionOptionSubscriptionResultActivity::class.java)
                    .putExtra(EXTRA_OPTION, option)
                    .putExtra(EXTRA_FROM_NOW, fromNow)
                    .putExtra("error", error),
                REQUEST_CODE_SELECTION
            )
        })
    }

    /**
     * This runs each time the activity starts, so the view model is fed from the extras again on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        val plan = plan
        val planId = intent?.extras?.getString(EXTRA_PLAN_ID)
        val option = option
        val fromNow = fromNow
        // A full plan in the extras is used directly. Otherwise the option is shown first and the
        // plan is fetched by id. With neither, no plan is loaded.
        when {
            plan != null -> viewModel.onPlanLoaded(plan, option, fromNow)
            else -> {
                viewModel.autoRenew = fromNow
                viewModel.onOptionLoaded(option)
                if (planId != null) {
                    viewModel.loadPlan(planId)
                }
            }
        }
    }

    /**
     * The same key names appear as string literals in ConsumptionOptionSubscriptionResultActivity,
     * so renaming one here stops that screen from reading the extra.
     */
    companion object {
        private const val EXTRA_CONSUMPTION_PLAN = "consumptionPlan"
        private const val EXTRA_PLAN_ID = "planId"
        private const val EXTRA_OPTION = "option"
        private const val EXTRA_FROM_NOW = "fromNow"
        private const val REQUEST_CODE_SELECTION = 4321
    }

    private val plan: ConsumptionPlan?
        get() = intent?.extras?.getParcelable(EXTRA_CONSUMPTION_PLAN)

    /**
     * When extras exist but the key is absent, getBoolean returns true.
     */
    val fromNow: Boolean
        get() = intent?.extras?.getBoolean(EXTRA_FROM_NOW, true).orFalse()

    val option: Option?
        get() = intent?.extras?.getParcelable(EXTRA_OPTION)
}
