/*
 * Lets the user enter a credit transfer amount and enables the continue button only while that
 * amount lies within the allowed bounds. setupContent takes the remaining balance from the
 * consumption plan and scales it by a configured ratio. It then caps that balance at the
 * configured maximum to get the upper bound. It also installs focus and text listeners that check
 * each edit against that bound and the configured minimum. onContentReady stores the entered text
 * and currency as the transferable amount in shared base state, then moves on to the confirmation
 * screen, which reads that amount back.
 */
package com.orange.omnis.credittransfer.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.credittransfer.base.CreditTransferBaseActivity
import app.transfer.model.TransferableAmount
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R

class CreditTransferFillAmountActivity : CreditTransferBaseActivity() {

    override fun getTitleText(): String {
        return getString(R.string.consumption_credit_transfer_fill_amount_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.credit_transfer_layout_fill_amount
    }

    override fun setupContent() {
        val maximumAmount = getTopupConfiguration().maximumAmountForCreditTransfer
        // Stays 0.0 when there is no plan, balance or remaining quantity. That makes the upper
        // bound 0, so every positive amount is rejected.
        var remainingBalance = 0.0
        val minimumAmount = getTopupConfiguration().minimumAmountForCreditTransfer
        val currency = getString(R.string.consumption_credit_transfer_fill_amount_country_currency)
        consumptionPlan?.let {
            val remainingQuantity = it.findTransferableCreditBalance()?.remainingQuantity
            remainingQuantity?.let { rq ->
                remainingBalance = rq.value
                // The balance is scaled by the configured multiplier when one is set
                val multiplier = getTopupConfiguration().conversionRatioForCreditTransfer
                // A ratio of zero or below leaves the balance unscaled. For example, a balance of
                // 10 with a ratio of 2.5 becomes 25.
                if (multiplier > 0) {
                    remainingBalance *= multiplier
                }
            }
        }

        findViewById<TextView>(R.id.tv_credit_transfer_fill_amount_currency).text = currency
        var maxTransferable = remainingBalance
        // The cap and the alert apply only above the maximum. For example, a balance of 25 with a
        // maximum of 20 gives an upper bound of 20 and shows the alert, while the helper text
        // below still shows 25.
        if (remainingBalance > maximumAmount) {
            maxTransferable = maximumAmount
            findViewById<ImageView>(R.id.iv_credit_transfer_fill_amount_alert_icon).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_credit_transfer_fill_amount_alert_msg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_credit_transfer_fill_amount_alert_msg).text =
                getString(
                    R.string.consumption_credit_transfer_fill_amount_label_max_transferable_amount,
                    if (maxTransferable % 1.0 != 0.0) maxTransferable.toString() else maxTransferable.toInt().toString(),
                    currency
                )
        }

        findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).setHelperText(
            getString(
                R.string.consumption_credit_transfer_fill_amount_label_remaining_balance,
                if (remainingBalance % 1.0 != 0.0) remainingBalance.toString() else remainingBalance.toInt().toString(),
                currency
            )
        )

        // The helper text turns orange while the field has focus and grey otherwise.
        findViewById<TextInputEditText>(R.id.tiet_credit_transfer_fill_amount)
            .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).setHelperTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(this, if (hasFocus) R.color.orange else R.color.black_60))
            )
        }

        findViewById<TextInputEditText>(R.id.tiet_credit_transfer_fill_amount).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Any bounds error is cleared as soon as the user edits. afterTextChanged sets it
                // again if the new value is still out of range.
                if (findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).error != null) {
                    findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).error = null
                }
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed in this screen
            }

            override fun afterTextChanged(text: Editable) {
                var modifiedText = text.toString()
                // Spaces are removed before parsing, so "1 000" is read as 1000.
                modifiedText = modifiedText.replace(" ", "")

                // Text that does not parse, including an empty field, disables the button without
                // showing an error.
                if (modifiedText.toDoubleOrNull() == null) {
                    findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = false
                } else {
                    val amount = modifiedText.toDouble()
                    // Both bounds are inclusive. With a minimum of 1 and an upper bound of 20, the
                    // values 1 and 20 pass, while 0.5 and 20.5 show the error.
                    if (amount < minimumAmount || amount > maxTransferable) {
                        findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = false
                        findViewById<TextInputLayout>(R.id.til_credit_transfer_fill_amount).error =
                            getString(
                                R.string.consumption_credit_transfer_fill_amount_label_amount_bounds,
                                if (minimumAmount % 1.0 != 0.0) minimumAmount.toString() else minimumAmount.toInt().toString(),
                                if (maxTransferable % 1.0 != 0.0) maxTransferable.toString() else maxTransferable.toInt().toString(),
                                currency
                            )
                    } else {
                        findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = true
                    }
                }
            }
        })
        // Starts disabled because an empty field triggers no text change.
        findViewById<Button>(R.id.bt_credit_transfer_continue).isEnabled = false
    }

    override fun onContentReady() {
        // Hides the keyboard of whichever view has focus before leaving the screen.
        currentFocus?.apply {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
        // The raw text is stored with any spaces still in it, not the value the watcher parsed.
        val amount = findViewById<TextInputEditText>(R.id.tiet_credit_transfer_fill_amount)
            .text.toString()
        val currency =
            findViewById<TextView>(R.id.tv_credit_transfer_fill_amount_currency)
                .text.toString()
        transferableAmount = TransferableAmount(amount, currency)
        changeActivity(Intent(this, CreditTransferConfirmActivity::class.java))
    }
}
