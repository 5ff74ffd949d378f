/*
 * Shows a confirmation screen for unsubscribing from an option on a consumption plan. The view
 * model is obtained through a factory from the DI container and is bound to the layout. The plan
 * and option come from intent extras and are pushed into it on each start. A click listener and a
 * status observer, each given this activity, handle the unsubscribe action and its outcome. When
 * the activity started with request code 4322 returns, this screen passes that activity's result
 * code on to its own caller and closes.
 */
package com.orange.omnis.universe.care.ui.consumption.option.unsubscription

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import app.consumption.databinding.ConsumptionOptionUnsubscriptionBinding
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import care.option.unsubscription.UnsubscribeClickListener
import care.option.unsubscription.OptionUnsubscriptionViewModel
import care.option.unsubscription.UnsubscribeStateObserver

class ConsumptionOptionUnsubscriptionActivity : BaseActivity() {

    /**
     * Inflated on first access, with no parent and not attached; onCreate hands its root to
     * setContentView, so that is where inflation happens.
     */
    private val bindingLazy = lazy {
        inflateBinding(ConsumptionOptionUnsubscriptionBinding::class.java, layoutInflater, null, false)
    }

    private val binding: ConsumptionOptionUnsubscriptionBinding by bindingLazy

    // The view model factory is provided by the DI container
    private val viewModelLazy = lazy {
        // The cast fails at runtime if the activity is not KodeinAware; ViewModelProvider scoped
        // to this activity returns the same view model across configuration changes.
        ViewModelProvider(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(OptionUnsubscriptionViewModel::class.java)
    }

    val viewModel: OptionUnsubscriptionViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar()
        binding.btUnsubscribe.setOnClickListener(UnsubscribeClickListener(this))
        // The observer only receives status changes while this activity is at least started.
        viewModel.status.observe(this, UnsubscribeStateObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here.
        if (requestCode == 4322) {
            setResult(resultCode)
            finish()
            overridePendingTransition(R.anim.none, R.anim.slide_out_down)
        }
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        overridePendingTransition(R.anim.none, R.anim.slide_out_end)
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Runs on every start, so the values are pushed again after returning from the
            // background; a missing extra pushes null.
            val plan = intent?.extras?.getParcelable<ConsumptionPlan?>("consumptionPlan")
            val option = intent?.extras?.getParcelable<Option?>("option")
            planData.setValueOnMain(plan)
            optionData.setValueOnMain(option)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
