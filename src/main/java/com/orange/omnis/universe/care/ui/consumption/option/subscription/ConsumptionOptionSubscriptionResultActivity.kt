/*
 * Shows the outcome of an option subscription and reports that outcome to the screen that started
 * it. The option, the fromNow flag and an optional ApiError arrive as extras and are handed to
 * SubscriptionDetailsViewModel in onStart. finish then turns the presence of that error into the
 * result code.
 */
package com.orange.omnis.universe.care.ui.consumption.option.subscription

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.orange.myorange.ocd.R
import app.core.ApiError
import app.network.orFalse
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.omnis.universe.care.domain.Option
import app.consumption.databinding.OptionSubscriptionResultBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import care.subscription.viewmodel.SubscriptionDetailsViewModel
import care.subscription.viewmodel.ToggleLoadingAction

class ConsumptionOptionSubscriptionResultActivity : BaseActivity() {
    val viewModel: SubscriptionDetailsViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SubscriptionDetailsViewModel::class.java)
    }
    private val binding: OptionSubscriptionResultBinding by lazy {
        inflateBinding(OptionSubscriptionResultBinding::class.java, layoutInflater, null, false)
    }

    override fun finish() {
        // The result code tells the caller whether the subscription failed
        setResult(
            when {
                // For example, a null error yields 2001 and any ApiError yields 2002. The calling
                // screen forwards either code to its own caller.
                error == null -> 2001
                else -> 2002
            }
        )

        super.finish()
        // This runs after super.finish(), so the screen slides down as it closes.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar(toolBarHeaderIcon = R.drawable.ic_close)
        // The secondary button shows or hides the details. The outcome comes from the error extra alone.
        binding.lResult.run {
            setOnPrimaryButtonClick { finish() }
            setOnSecondaryButtonClick(ToggleLoadingAction(this@ConsumptionOptionSubscriptionResultActivity))
            setOnErrorButtonClick { finish() }
        }
    }

    override fun onStart() {
        super.onStart()
        // isFirstLoad takes the same fromNow flag. It is true when the key is absent from existing
        // extras.
        viewModel.onIntentReceived(
            selectedOption = intent?.extras?.getParcelable<Option>("option"),
            isFirstLoad = intent?.extras?.getBoolean("fromNow", true).orFalse(),
            error = error
        )
    }

    private val error: ApiError?
        get() = intent?.extras?.getSerializable("error") as? ApiError

    companion object {
        const val RESULT_NONE = 0
    }
}
