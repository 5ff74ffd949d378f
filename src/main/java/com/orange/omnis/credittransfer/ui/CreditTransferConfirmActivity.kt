/*
 * Shows a summary of the pending credit transfer and submits it. setupContent fills in the amount,
 * the sender's number and remaining balance, and the beneficiary's name, number and photo, all
 * from state held by the base activity. onContentReady either opens the PIN screen with request
 * code 101 or sends the transfer at once. onActivityResult picks up the PIN result under that same
 * code and passes it to the view model's transfer call.
 */
package com.orange.omnis.credittransfer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.credittransfer.base.CreditTransferBaseActivity
import com.bumptech.glide.Glide
import com.orange.myorange.ocd.R

class CreditTransferConfirmActivity : CreditTransferBaseActivity() {

    override fun getTitleText(): String {
        return getString(R.string.consumption_credit_transfer_confirm_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.credit_transfer_layout_confirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showToolbar = true
        super.onCreate(savedInstanceState)
    }

    override fun setupContent() {
        // Each part of the amount is written only when present, so a null value or currency leaves
        // the layout's default text in place.
        transferableAmount?.let {
            val amountValue = it.value
            amountValue?.let { amount ->
                findViewById<TextView>(R.id.tv_credit_transfer_confirm_amount_value)
                    .text = amount
            }
            val amountCurrency = it.currency
            amountCurrency?.let { currency ->
                findViewById<TextView>(R.id.tv_credit_transfer_confirm_amount_currency)
                    .text = currency
            }
        }
        consumptionPlan?.let { consumptionPlanResReply ->

            findViewById<TextView>(R.id.tv_credit_transfer_confirm_creditor_phone_number).text =
                consumptionPlanResReply.msisdn

            consumptionPlanResReply.findTransferableCreditBalance()?.let { balance ->
                balance.remainingQuantity?.let { remainingQuantity ->
                    val balanceAvailable =
                        if (remainingQuantity.value % 1.0 != 0.0) {
                            remainingQuantity.value.toString()
                        } else {
                            remainingQuantity.value.toInt().toString()
                        }
                    val currency = remainingQuantity.unit.value
                    findViewById<TextView>(R.id.tv_credit_transfer_confirm_creditor_balance_info)
                        .text = "$balanceAvailable $currency"
                }
            }
        }

        selectedBeneficiary?.let {

            // A missing or empty name hides the field instead of showing a blank line.
            if (it.name.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_credit_transfer_confirm_beneficiary_name).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_credit_transfer_confirm_beneficiary_name).text = it.name
            }

            val beneficiaryPhone = it.phoneNumber
            beneficiaryPhone?.let { phoneNumber ->
                findViewById<TextView>(R.id.tv_credit_transfer_confirm_beneficiary_phone_number).text = phoneNumber
            }

            // Without a photo URI the default person drawable is loaded. Either image is cropped
            // to a circle.
            Glide.with(this)
                .load(it.photoUri ?: R.drawable.ic_person_light)
                .circleCrop()
                .into(findViewById<ImageView>(R.id.iv_credit_transfer_confirm_beneficiary_photo))

        }

        findViewById<Button>(R.id.bt_credit_transfer_continue).apply {
            text = getString(R.string.consumption_credit_transfer_btn_transfer)
        }
    }

    override fun onContentReady() {
        // The button is disabled before branching and is re-enabled only when the PIN screen
        // returns without RESULT_OK, so it stays off while the transfer is being sent.
        findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = false
        // pinCodeRequired from configuration
        val pinCodeRequiredFromConfig = getTopupConfiguration().pinCodeNeededForCreditTransfer

        // Compared with true, so a null setting counts as no PIN needed.
        if (pinCodeRequiredFromConfig == true) {
            val intent = Intent(this, CreditTransferPinCodeActivity::class.java)
            changeActivity(intent = intent, requestCode = 101)

        } else {
            // A null secret code marks a transfer sent without PIN entry.
            sendTransfer(null)
        }
    }

    private fun sendTransfer(secretCode : String?) {
        showLoading(getString(R.string.consumption_credit_transfer_progress_bar_label_sending))
        viewModel!!.transfer(secretCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // VALIDATED
                val secretCode = data?.getStringExtra("secret_code_value") ?: ""
                sendTransfer(secretCode)
            } else {
                findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = true
            }
        }
    }

}
