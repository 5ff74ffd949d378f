/*
 * Shows the outcome of an emergency service subscription, using a service and an optional ApiError
 * taken from intent extras. On each start, both are pushed into SubscriptionResultViewModel, and
 * the bound layout displays them. The result layout's primary, secondary and error buttons each
 * delegate to an action object that receives this activity. When the screen closes, it reports a
 * result code to its caller that depends only on whether an error extra was present.
 */
package com.orange.omnis.universe.care.ui.consumption.emergency.subscription

import android.os.Bundle
import com.orange.myorange.ocd.R
import app.core.ApiError
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.omnis.universe.care.domain.EmergencyService
import app.consumption.databinding.EmergencySubscriptionResultBinding
import app.care.consumption.emergency.subscription.FinishActivityAction
import app.care.consumption.emergency.subscription.SubscriptionResultViewModel
import app.care.consumption.emergency.subscription.SubscriptionToggleAction
import app.care.consumption.emergency.subscription.DismissActivityAction
import com.orange.omnis.ui.viewModel

class ConsumptionEmergencyServiceSubscriptionResultActivity : BaseActivity() {
    val viewModel: SubscriptionResultViewModel by viewModel()
    private val binding: EmergencySubscriptionResultBinding by lazy { inflateBinding() }
    private val emergencyService: EmergencyService?
        get() = intent?.extras?.getParcelable("emergencyService")
    private val error: ApiError?
        get() = intent?.extras?.let { it.getSerializable("error") as? ApiError }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Uses a close icon in the toolbar instead of the default header icon.
        setupToolbar(toolBarHeaderIcon = R.drawable.ic_close)

        binding.lResult.run {
            setOnPrimaryButtonClick(FinishActivityAction(this@ConsumptionEmergencyServiceSubscriptionResultActivity))
            setOnSecondaryButtonClick(SubscriptionToggleAction(this@ConsumptionEmergencyServiceSubscriptionResultActivity))
            setOnErrorButtonClick(DismissActivityAction(this@ConsumptionEmergencyServiceSubscriptionResultActivity))
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.run {
            emergencyService.setValueOnMain(this@ConsumptionEmergencyServiceSubscriptionResultActivity.emergencyService)
            // The outcome is the error itself, so null stands for a run without an error.
            outcome.setValueOnMain(error)
        }
    }

    override fun finish() {
        // Set before super.finish() so the caller receives it. With no usable "error" extra the
        // code is 8765; with any ApiError it is 8764.
        setResult(if (error == null) 8765 else 8764)
        super.finish()
        // This screen slides down when it closes, while the confirmation screen normally slides
        // out toward the end.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }
}
