/*
 * Shows the confirmation step of a transfer, filling the screen from the amount, fee data,
 * session, balance and selected beneficiary that the base activity holds. bindBalance writes the
 * fixed values and then calls updateFees, which recomputes the total and shows or hides the
 * over-limit error state; the cash-out switch calls updateFees again on each tap. onContinue opens
 * the authentication screen with request code 101, and onActivityResult sends the transfer through
 * the view model only when that screen returns RESULT_OK. The button is disabled while
 * authentication is pending and re-enabled if it fails.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.transfer.om.ui.TransferOMConfirmObserver
import app.transfer.viewmodel.TransactionConfirmCallback
import com.orange.myorange.ocd.R
import e.b.b.phone.number.PhoneNumberFormatter

class TransferOMConfirmActivity : TransferOMBaseActivity(){

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Transfer amount; stays 0.0 when transferableAmount or its amount is null.
     */
    private var amount: Double =  0.0
    /**
     * Set in onCreate before super.onCreate, so it is initialized before the base setup can reach
     * bindBalance, which reads it.
     */
    private lateinit var amountCurrency: String
    /**
     * Sender fee used in place of transferFee when cash-out fees are included.
     */
    private var cashOutBaseFee: Double = 0.0
    private var cashOutFee: Double = 0.0

    /**
     * Sender fee used when cash-out fees are not included.
     */
    private var transferFee: Double = 0.0

    private val stateObserver by lazy { TransferOMConfirmObserver(this) }

    override fun getLayoutResId(): Int = R.layout.transfer_om_confirm_activity

    override fun getTitleText(): String = getString(R.string.consumption_transfer_om_confirm_title)

    override fun onContinue() {
        // The error icon is the only over-limit flag, set by updateFees, so the visible icon
        // blocks the transfer.
        if (findViewById<ImageView>(R.id.iv_transfer_om_confirm_amount_including_fees_error_icon).visibility == View.VISIBLE)
            showSnackbar(getString(R.string.consumption_transfer_om_confirm_error_amount_out_of_bounds))
        else {
            // Disabled to stop a second launch; onActivityResult re-enables it when authentication
            // does not return RESULT_OK.
            findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = false
            val intent = Intent(this, TransferOMUserAuthenticationActivity::class.java)
            // 101: request code of the user authentication screen
            launchIntent(intent, false, 101)
        }
    }

    override fun bindBalance() {
        transferableAmount?.amount?.let {
            amount = it.toDouble()
        }

        // Whole values drop the decimal part: 1500.0 shows "1500", 12.5 shows "12.5"; the same
        // rule is used for every amount on this screen.
        findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_without_fees).text =
            "${if (amount % 1 != 0.0) amount.toString() else amount.toInt().toString()} $amountCurrency"

        // Records the sender fee as a side effect; the cash-out row is shown only when the fee
        // type is "transfer".
        val isTransferType = transferFeesWithoutCashout?.let {
            transferFee = it.senderFees.toDouble()

            it.type == "transfer"
        } ?: false

        if (isTransferType) {
            findViewById<RelativeLayout>(R.id.rl_transfer_om_confirm_pay_cash_out_fees).visibility = View.VISIBLE

            // cashOutFee stays 0.0 when there are no cash-out fees.
            transferFees?.let {
                cashOutBaseFee = it.senderFees.toDouble()
                it.cashoutFees?.let {
                    cashOutFee = it.toDouble()
                }
            }
            findViewById<TextView>(R.id.tv_transfer_om_confirm_cash_out_fees)
                .text = getString(R.string.consumption_transfer_om_confirm_label_cash_out_fees,
                (if (cashOutFee % 1 != 0.0) cashOutFee.toString() else cashOutFee.toInt().toString()), amountCurrency)

            // Returning true consumes every touch, so the switch never toggles itself; on
            // ACTION_UP updateFees receives the opposite of the current state and sets isChecked,
            // because this row is visible.
            findViewById<SwitchCompat>(R.id.sw_transfer_om_confirm_pay_cash_out_fees).setOnTouchListener { _, event ->

                when (event?.action) {
                    MotionEvent.ACTION_UP -> {
                        updateFees(!findViewById<SwitchCompat>(R.id.sw_transfer_om_confirm_pay_cash_out_fees).isChecked)
                    }
                }

                true }
        }


        findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_currency).text = amountCurrency

        // Starts with cash-out fees excluded, which also sets the switch to off.
        updateFees(false)

        findViewById<ImageView>(R.id.iv_transfer_om_confirm_amount_including_fees_error_icon).setOnClickListener {
            showSnackbar(getString(R.string.consumption_transfer_om_confirm_error_amount_out_of_bounds))}

        userSession?.apply {
            findViewById<TextView>(R.id.tv_transfer_om_confirm_from_phone_number).text = msisdn
        }

        userBalance?.apply {
            findViewById<TextView>(R.id.tv_transfer_om_confirm_from_balance).text = "${if (amount % 1 != 0.0) amount.toString() else amount.toInt().toString()} $amountCurrency"
        }

        selectedBeneficiary?.apply {
            if (name.isNullOrEmpty())
                findViewById<TextView>(R.id.tv_transfer_om_beneficiary_name).visibility = View.GONE
            else
                findViewById<TextView>(R.id.tv_transfer_om_beneficiary_name).text = name

            phoneNumber?.let {
                findViewById<TextView>(R.id.tv_transfer_om_beneficiary_phone_number).text = it
            }

            // Falls back to a placeholder drawable when the beneficiary has no photo.
            com.bumptech.glide.Glide.with(this@TransferOMConfirmActivity).load(photoUri ?: R.drawable.ic_person_light).circleCrop().into(findViewById<ImageView>(R.id.tv_transfer_om_beneficiary_photo))
        }

        findViewById<Button>(R.id.bt_transfer_om_continue).text = getString(R.string.consumption_transfer_om_btn_transfer)
    }

    /**
     * Example with amount 1000, transferFee 50, cashOutBaseFee 60 and cashOutFee 20: excluded
     * gives fee label 50 and total 1050, while included gives fee label 60 and total 1000 + 20 +
     * 60 = 1080.
     */
    fun updateFees(isCashoutFeesIncluded: Boolean) {
        var addFees = transferFee
        var amountIncludingFees = amount
        if (!isCashoutFeesIncluded) {
            findViewById<TextView>(R.id.tv_transfer_om_confirm_cash_out_fees).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_transfer_om_confirm_cash_out_fees).visibility = View.VISIBLE
            amountIncludingFees += cashOutFee
            addFees = cashOutBaseFee
        }

        amountIncludingFees += addFees
        findViewById<TextView>(R.id.tv_transfer_om_confirm_transfer_fees).text = getString(R.string.consumption_transfer_om_confirm_label_transfer_fees,
            (if (addFees % 1 != 0.0) addFees.toString() else addFees.toInt().toString()), amountCurrency)

        findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_value).text =
            if (amountIncludingFees % 1 != 0.0) amountIncludingFees.toString() else amountIncludingFees.toInt().toString()

        if (findViewById<RelativeLayout>(R.id.rl_transfer_om_confirm_pay_cash_out_fees).visibility == View.VISIBLE)
            findViewById<SwitchCompat>(R.id.sw_transfer_om_confirm_pay_cash_out_fees).isChecked = isCashoutFeesIncluded

        userBalance?.apply {
            // The total is read back from the text written above, which holds only digits and an
            // optional decimal point, so it parses as a double.
            if (findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_value).text.toString().toDouble() > amount) {

                findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_value).setTextColor(ContextCompat.getColor(this@TransferOMConfirmActivity, R.color.functional_red))
                findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_currency).setTextColor(ContextCompat.getColor(this@TransferOMConfirmActivity, R.color.functional_red))
                findViewById<ImageView>(R.id.iv_transfer_om_confirm_amount_including_fees_error_icon).visibility = View.VISIBLE
                // Only the tint changes here, and the button stays clickable; onContinue checks
                // the error icon instead.
                findViewById<Button>(R.id.bt_transfer_om_continue).backgroundTintList = ContextCompat.getColorStateList(this@TransferOMConfirmActivity, R.color.button_disabled_background)
            }
            else {
                findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_value).setTextColor(ContextCompat.getColor(this@TransferOMConfirmActivity, R.color.text_default))
                findViewById<TextView>(R.id.tv_transfer_om_confirm_amount_including_fees_currency).setTextColor(ContextCompat.getColor(this@TransferOMConfirmActivity, R.color.text_default))
                findViewById<ImageView>(R.id.iv_transfer_om_confirm_amount_including_fees_error_icon).visibility = View.GONE
                findViewById<Button>(R.id.bt_transfer_om_continue).backgroundTintList = ContextCompat.getColorStateList(this@TransferOMConfirmActivity, R.color.selector_btn_full_bg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101: result of the user authentication screen
        if (requestCode == 101) {

            if (resultCode == RESULT_OK) {

                // Uses the account currency when the balance has one, otherwise the label
                // currency.
                val currencyCode : String = userBalance?.account?.currency ?: amountCurrency

                var targetMsisdn: String = ""
                var targetE164Template: String = ""
                var targetIso3166Alpha2: String = ""

                selectedBeneficiary?.apply {
                    targetMsisdn = phoneNumber ?: ""
                    targetE164Template = e164Template ?: ""
                    targetIso3166Alpha2 = countryISOCode ?: ""
                }

                viewModel.apply {
                    // The amount is sent in the same whole-number format that is displayed. An
                    // empty beneficiary template falls back to the secondary identifier, or to an
                    // empty string. An empty country code is passed as null. The result goes to a
                    // TransactionConfirmCallback built with the view model.
                    transferService.transfer(
                        if (amount % 1 != 0.0) amount.toString() else amount.toInt().toString(),
                        currencyCode,
                        "transfer",
                        PhoneNumberFormatter.toE164Number(
                            targetMsisdn,
                            targetE164Template.let { if (it.isNullOrEmpty()) getOmnisSecondaryIdentifier()?.toString() ?: "" else it},
                            targetIso3166Alpha2.let { if (it.isNullOrEmpty()) null else it}),
                        { TransactionConfirmCallback(this).invoke(it) }
                    )
                }
            } else {
                findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values are set before super.onCreate so the base setup sees them.
        usesViewModel = true
        amountCurrency = getString(R.string.consumption_transfer_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // The lazily created observer is bound to this activity's lifecycle on each resume.
            stateLiveData.observe(this@TransferOMConfirmActivity, stateObserver)
        }
    }

}
