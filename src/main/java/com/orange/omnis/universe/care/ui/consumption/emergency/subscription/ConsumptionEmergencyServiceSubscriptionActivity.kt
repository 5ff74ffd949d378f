/*
 * Shows a confirmation screen for subscribing to an emergency service, using a service and a
 * consumption plan passed as intent extras. Data binding connects the layout to
 * SubscriptionProcessViewModel and the quantity formatter. Each time the screen starts, both
 * extras are pushed into the view model. The confirm button and the view model's status changes
 * are handled by a click listener and an observer that receive this activity. When a result comes
 * back for request code 1234, the screen passes that result code on to its own caller and closes.
 */
package com.orange.omnis.universe.care.ui.consumption.emergency.subscription

import android.content.Intent
import android.os.Bundle
import com.orange.myorange.ocd.R
import app.network.setValueOnMain
import app.ui.base.BaseActivity
import app.ui.base.QuantityFormatter
import app.ui.base.inflateBinding
import app.care.plans.model.BalanceKind
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import app.consumption.databinding.EmergencyServiceSubscriptionBinding
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import app.care.consumption.emergency.subscription.SubscribeClickListener
import app.care.consumption.emergency.subscription.SubscriptionStateObserver
import com.orange.omnis.ui.viewModel
import org.kodein.di.generic.instance

class ConsumptionEmergencyServiceSubscriptionActivity : BaseActivity() {
	val viewModel: SubscriptionProcessViewModel by viewModel()
	private val quantityFormatter: QuantityFormatter by instance()
	private val binding: EmergencyServiceSubscriptionBinding by lazy { inflateBinding() }
	/**
	 * Read again from the intent extras on every access rather than cached, so it is null when the
	 * extra is missing.
	 */
	val emergencyService: EmergencyService?
		get() = intent?.extras?.getParcelable("emergencyService")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(binding.root)
		// The lifecycle owner is needed so LiveData bound in the layout updates the views.
		binding.lifecycleOwner = this
		binding.viewModel = viewModel
		binding.quantityFormatter = quantityFormatter

		// Any type other than DATA, including a null service, gets the credit title.
		val title = if (emergencyService?.type == BalanceKind.DATA) {
			R.string.consumption_emergency_bundle_subscription_title
		} else {
			R.string.consumption_emergency_credit_subscription_title
		}

		setupToolbar(getString(title))
		binding.btConfirm.setOnClickListener(SubscribeClickListener(this))
		viewModel.statusData.observe(this, SubscriptionStateObserver(this))
	}

	override fun onStart() {
		super.onStart()

		viewModel.run {
			// Set in onStart, so the values are pushed again each time the screen returns to the
			// foreground; a missing extra sets null.
			consumptionPlan.setValueOnMain(intent?.extras?.getParcelable<ConsumptionPlan>("consumptionPlan"))
			emergencyService.setValueOnMain(this@ConsumptionEmergencyServiceSubscriptionActivity.emergencyService)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Results for any other request code are left to the base class.
		if (requestCode == 1234) {
			setResult(resultCode)
			finish()
			// Runs after finish(), which already set slide_out_end, so this later call replaces it
			// with slide_out_down.
			overridePendingTransition(R.anim.none, R.anim.slide_out_down)
		}
	}

	/**
	 * Every close of this screen slides out toward the end unless a later
	 * overridePendingTransition call replaces it.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.none, R.anim.slide_out_end)
	}

	companion object
}
