/*
 * Gates the transfer flow on the user's balance, then routes the chosen beneficiary's phone number
 * to the amount screen. onCreate sets usesViewModel before the base class runs, so the view model
 * exists when the state observer is attached. onStart asks the view model for the configuration
 * and, only if none arrived in the extras, for the balance. bindBalance shows the balance and
 * enables Continue only when the balance reaches the minimum. onContinue checks the number against
 * the national rule first, then the international corridors in order, and otherwise opens an error
 * screen; every screen it opens receives the shared state through launchIntent.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.network.orFalse
import app.transfer.om.ui.TransferOMBalanceValidityObserver
import transfer.cynovo.model.ErrorCategory
import transfer.cynovo.model.GenericError
import com.orange.omnis.universe.cynovo.domain.Corridors
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.myorange.ocd.R
import com.orange.omnis.transfer.orangemoney.ui.TransferOMSelectBeneficiaryActivity
import java.util.regex.Pattern

class TransferOMBalanceValidityActivity : TransferOMBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_balance_validity

    /**
     * Continue is disabled first so repeated taps cannot launch twice; each failure branch turns
     * it back on, while the success branches leave it off until onResume turns it on again.
     */
    override fun onContinue() {
        val button = findViewById<Button>(R.id.bt_transfer_om_continue)
        button.isEnabled = false
        val selectedBeneficiary = selectedBeneficiary
        if (selectedBeneficiary != null) {
            val errorCategory = ErrorCategory.FUNCTIONAL
            val configuration: CynoVoConfiguration? = configuration
            // configuration is only ever filled from the "config" extra in readExtras, so a screen
            // opened without it cannot validate any number.
            if (configuration == null) {
                showSnackbar(getString(R.string.consumption_transfer_om_error_beneficiary_can_not_verify_phoneNumber))
                button.isEnabled = true
            } else {
                // A beneficiary with no phone number only gets the button back; no screen or
                // message follows.
                if (selectedBeneficiary.phoneNumber == null) button.isEnabled = true
                selectedBeneficiary.phoneNumber?.let { phone ->
                    // A number matching the national pattern goes straight to the amount screen
                    if (Pattern.compile(configuration.nationalTransfer.msisdnValidationRule.validationRegex)
                            .matcher(phone)
                            .matches()
                    ) {
                        launchIntent(
                            Intent(this, TransferOMFillAmountActivity::class.java)
                        )
                    } else {
                        // International corridors are tried only when the national pattern fails
                        // and international transfer is enabled.
                        if (configuration.internationalTransfer?.isEnabled.orFalse()) {
                            // Otherwise the first corridor whose regex accepts the number is used
                            var e164PhoneNumber: Corridors? = null
                            // The first corridor whose regex matches wins, so list order decides
                            // between overlapping corridors; for example, if the second and third
                            // both accept the number, the second is used.
                            configuration.internationalTransfer?.corridors?.let { corridors ->
                                for (corridor in corridors) {
                                    if (Pattern.compile(corridor.validationRegex).matcher(phone)
                                            .matches()
                                    ) {
                                        e164PhoneNumber = corridor
                                        break
                                    }
                                }
                            }
                            // The corridor's template and ISO code are written onto the
                            // beneficiary before launchIntent copies selectedBeneficiary into the
                            // extras, so the amount screen receives them.
                            e164PhoneNumber?.let { corridor ->
                                selectedBeneficiary.e164Template = corridor.e164Template
                                selectedBeneficiary.countryISOCode = corridor.countryIsoCode
                                launchIntent(
                                    Intent(this, TransferOMFillAmountActivity::class.java)
                                )
                            } ?: run {
                                button.isEnabled = true
                                showGenericError(
                                    GenericError(
                                        getString(R.string.consumption_transfer_om_error_title),
                                        getString(R.string.consumption_transfer_om_error_beneficiary_invalid_format),
                                        null, errorCategory
                                    )
                                )
                            }
                        } else {
                            button.isEnabled = true
                            showGenericError(
                                GenericError(
                                    getString(R.string.consumption_transfer_om_error_title),
                                    getString(R.string.consumption_transfer_om_error_beneficiary_invalid_pattern),
                                    null, errorCategory
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Without a selected beneficiary, the user is sent to pick one, and the current state
            // goes along in the extras.
            launchIntent(
                Intent(this, TransferOMSelectBeneficiaryActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because the base class resolves transferOMViewModel
        // only when this flag is true; otherwise the lateinit access below would throw.
        usesViewModel = true
        super.onCreate(savedInstanceState)
        transferOMViewModel.stateLiveData.observe(this, TransferOMBalanceValidityObserver(this))
    }

    override fun getTitleText(): String = getString(R.string.consumption_transfer_om_balance_validity_title)

    override fun onStart() {
        super.onStart()
        // The configuration is requested on every start, while the balance is requested only when
        // none is held yet.
        transferOMViewModel.loadConfiguration(unifiedTag = "")
        userBalance ?: transferOMViewModel.loadBalance()

    }

    /**
     * Runs from the base onCreate after the layout is inflated, which is before onStart has loaded
     * anything; with no balance, Continue simply stays disabled.
     */
    override fun bindBalance() {
        val button = findViewById<Button>(R.id.bt_transfer_om_continue)
        button.isEnabled = false
        userBalance ?: return
        userBalance?.let { userBalance ->
            userSession?.let {
                findViewById<TextView>(R.id.tv_transfer_om_balance_validity_balance_owner_msisdn)
                    .text = it.msisdn
            }
            // Whole amounts drop the decimal part: 2500.0 shows as "2500", while 2500.5 shows as
            // "2500.5".
            val amount: Double = userBalance.amount
            val currencyLabel = getString(R.string.consumption_transfer_om_balance_currency)
            findViewById<TextView>(R.id.tv_transfer_om_balance_validity_amount_info).text =
                "${if ((amount % 1) != 0.0) "$amount" else "${amount.toInt()}"} $currencyLabel"
            // Falls back to 100 when no minimum is configured
            val minimumAmountAuthorized = omnisConfiguration.cynoVoConfiguration?.
            cynoVoFeaturesConfiguration?.minimumRemainingBalanceForOMTransfer?.toInt()?.toDouble() ?: 100.0
            // The comparison is strict, so a balance exactly equal to the minimum passes; with the
            // default of 100, a balance of 80 shows the alert and keeps Continue disabled.
            if (amount < minimumAmountAuthorized) {
                findViewById<TextView>(R.id.tv_transfer_om_failed_balance)
                    .text = getString(
                    R.string.consumption_transfer_om_balance_validity_alert_minimum_amount_needed,
                    if ((minimumAmountAuthorized % 1) != 0.0) "$minimumAmountAuthorized" else "${minimumAmountAuthorized.toInt()}",
                    currencyLabel
                )
                findViewById<TextView>(R.id.tv_transfer_om_balance_validity_amount_info)
                    .setTextColor(ContextCompat.getColor(this, R.color.black_38))
                findViewById<LinearLayout>(R.id.ll_transfer_om_balance_validity_alert).visibility =
                    View.VISIBLE
            } else {
                // This radio button's enabled state is the marker onResume checks to know the
                // balance was sufficient.
                findViewById<RadioButton>(R.id.rb_transfer_om_balance_validity_selection_status).isEnabled =
                    true
                findViewById<RadioButton>(R.id.rb_transfer_om_balance_validity_selection_status).isChecked =
                    true
                findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores Continue after a successful onContinue left it disabled, but only when
        // bindBalance had accepted the balance.
        if (findViewById<RadioButton>(R.id.rb_transfer_om_balance_validity_selection_status).isEnabled) {
            findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = true
        }
    }
}
