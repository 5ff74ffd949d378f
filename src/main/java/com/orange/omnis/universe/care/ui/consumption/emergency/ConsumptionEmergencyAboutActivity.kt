package com.orange.omnis.universe.care.ui.consumption.emergency

import android.os.Bundle
import app.care.plans.model.BalanceKind
import app.care.consumption.emergency.overview.AboutTermsClickListener
import app.consumption.databinding.ConsumptionEmergencyAboutBinding
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import com.orange.myorange.ocd.R

/** Management of the emergency service about screen. */
class ConsumptionEmergencyAboutActivity: BaseActivity() {

    // View binding
    private val binding: ConsumptionEmergencyAboutBinding by lazy { inflateBinding() }


    /* ------------------------------------------------------------------------------------------ *
     * Getters
     * ------------------------------------------------------------------------------------------ */

    /** Returns the emergency service type [BalanceKind] from the intent extra. */
    val emergencyServiceType: BalanceKind?
        get() = intent?.getSerializableExtra("emergencyServiceType") as? BalanceKind


    /* ------------------------------------------------------------------------------------------ *
     * Overridden methods
     * ------------------------------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Null when the extra is missing or is not a BalanceKind, because `as?` yields null
        // instead of throwing.
        binding.emergencyServiceType = emergencyServiceType
        // Set the toolbar title according to the selected emergency service type
        setupToolbar(
            getString(
                when (emergencyServiceType) {
                    // CREDIT and BUNDLES get their own titles. Any other kind, or a missing one,
                    // shows the empty string resource.
                    BalanceKind.CREDIT -> R.string.consumption_emergency_credits_title
                    BalanceKind.DATA -> R.string.consumption_emergency_bundles_title
                    else -> R.string.empty
                }
            )
        )
        // Set terms button click listener
        binding.btTerms.setOnClickListener(AboutTermsClickListener(this))
    }

    companion object {
        const val DEFAULT_VALUE                   = 0x00000
    }

}
