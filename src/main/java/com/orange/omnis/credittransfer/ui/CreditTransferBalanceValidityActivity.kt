/*
 * Checks whether the subscriber's transferable credit balance is high enough to start a credit
 * transfer, then moves on to the next step. The extras may carry a beneficiary MSISDN, which is
 * passed to the view model after the base onCreate. setupContent either validates a consumption
 * plan that is already loaded or asks the view model to fetch the balance. If the balance is
 * missing or too low, an error is shown and the activity finishes. Otherwise a delayed callback
 * opens the beneficiary picker or the amount screen, and onDestroy cancels that callback.
 */
package com.orange.omnis.credittransfer.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.credittransfer.base.CreditTransferBaseActivity
import app.transfer.model.ErrorKind
import app.transfer.model.GenericError
import com.orange.myorange.ocd.R

class CreditTransferBalanceValidityActivity : CreditTransferBaseActivity() {

    /**
     * Set only from a non-empty extra. An empty value leaves it null but still sets
     * comingFromInstantMessage.
     */
    private var beneficiaryMsisdn:String? = null

    /**
     * Runs the delayed navigation. Its pending callbacks are dropped in onDestroy.
     */
    private val handler = Handler()

    override fun readExtras() {
        super.readExtras()
        this.intent.extras?.let {
            if (it.containsKey("micro_app_beneficiary_msisdn")) {
                comingFromInstantMessage = true
                val msisdn = it.getString("micro_app_beneficiary_msisdn","")
                if (msisdn.isNotEmpty()) {
                    beneficiaryMsisdn = msisdn
                }
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.consumption_credit_transfer_balance_validity_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showToolbar = true
        navigationButtonsRequired = false
        super.onCreate(savedInstanceState)
        // This is read only after super.onCreate returns. If the extras have not been read by
        // then, no beneficiary is preselected.
        if (!this.beneficiaryMsisdn.isNullOrEmpty()) {
            viewModel!!.setSelectedBeneficiaryAndLoadForm(this.beneficiaryMsisdn!!)
        }
    }

    override fun onStart() {
        super.onStart()
        showLoading(getString(R.string.consumption_credit_transfer_progress_bar_label_loading))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Drops the pending 1500 ms navigation so it cannot start another screen or call finish
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.credit_transfer_layout_balance_validity_2
    }

    override fun setupContent() {
        // The elvis branch runs only when consumptionPlan is null, because checkBalanceValidity
        // returns Unit.
        consumptionPlan?.let { checkBalanceValidity() } ?: viewModel!!.fetchBalance()
    }

    override fun onContentReady() {

    }

    private fun checkBalanceValidity() {

        val transferableCreditBalance = consumptionPlan?.findTransferableCreditBalance()
        val remainingBalance = transferableCreditBalance?.remainingQuantity

        // A missing transferable balance or remaining quantity is treated as a technical failure,
        // not as a zero balance.
        if (remainingBalance == null) {
            showGenericError(
                GenericError(
                    getString(R.string.consumption_credit_transfer_balance_validity_title),
                    null,
                    getString(R.string.consumption_credit_transfer_error_service_unavailable_msg),
                    ErrorKind.TECHNICAL
                )
            )
            closeWithAnimation = false
            finish()
            return
        }

        val minimumBalance = getTopupConfiguration().minimumRemainingBalanceForCreditTransfer
        val remainingAmount = remainingBalance.value
        val currency = remainingBalance.unit.value

        if (remainingAmount < minimumBalance) {
            // Whole minimums are printed without decimals, so 5.0 becomes "5" while 2.5 stays
            // "2.5". The currency comes from the balance unit.
            val generalError = GenericError(
                getString(R.string.consumption_credit_transfer_balance_validity_title),
                null,
                getString(
                    R.string.consumption_credit_transfer_balance_validity_alert_minimum_balance_needed,
                    if (minimumBalance % 1.0 != 0.0) minimumBalance.toString() else minimumBalance.toInt().toString(),
                    currency
                ),
                ErrorKind.FUNCTIONAL
            )
            showGenericError(generalError)
            closeWithAnimation = false
            finish()

        } else {
            // After a 1.5 s pause, a selected beneficiary leads straight to the amount screen,
            // otherwise to beneficiary selection.
            handler.postDelayed({
                val goToIntent = if (selectedBeneficiary != null) {
                    Intent(this, CreditTransferFillAmountActivity::class.java)
                } else {
                    Intent(this, CreditTransferSelectBeneficiaryActivity::class.java)
                }
                changeActivity(goToIntent)
                closeWithAnimation = false
                finish()

            }, 1500)
        }
    }

}
