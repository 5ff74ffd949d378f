/*
 * Shows the emergency terms for the BalanceKind in the "emergencyServiceType" extra, under a
 * toolbar with a close icon, and slides down when closed.
 */
package com.orange.omnis.universe.care.ui.consumption.emergency

import android.os.Bundle
import app.care.plans.model.BalanceKind
import app.consumption.databinding.EmergencyTermsBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

/** Activity to display emergency terms and conditions. */
class ConsumptionEmergencyTermsActivity : BaseActivity() {

    private val binding: EmergencyTermsBinding by lazy {
        inflateBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra, or one that is not a BalanceKind, leaves the type null.
        binding.emergencyServiceType = intent?.extras?.getSerializable("emergencyServiceType") as? BalanceKind
        setupToolbar(getString(R.string.consumption_emergency_terms_button),
                toolBarHeaderIcon = R.drawable.ic_close)
    }

    override fun finish() {
        super.finish()
        // Plays the slide-down exit after the screen closes.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }
}
