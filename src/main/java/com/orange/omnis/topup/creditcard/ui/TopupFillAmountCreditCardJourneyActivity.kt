/*
 * Collects the credit transfer amount. setupContent wires a focus listener that recolours the
 * helper text and a text watcher that enables Continue only for a number within the configured
 * minimum and maximum. onNextStep stores the typed amount with the displayed currency in
 * transferableAmount, then opens the confirmation screen. Continue starts disabled and changes
 * only through the watcher.
 */
package com.orange.omnis.topup.creditcard.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import transfer.model.TransferableAmount
import app.topup.ui.TopupBaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R

class TopupFillAmountCreditCardJourneyActivity : TopupBaseActivity() {

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_select_account_title)

    override fun getContentLayoutId(): Int = R.layout.topup_fill_amount_credit_card_journey

    override fun setupContent() {
        val max = appConfiguration.maximumAmountForCreditTransfer
        val min = appConfiguration.minimumAmountForCreditTransfer
        // The currency comes from a string resource, not from the plan. It is shown beside the
        // field and later reread from that view in onNextStep.
        val currency = getString(R.string.consumption_topup_credit_card_fill_amount_country_currency)

        consumptionPlan?.findTransferableCreditBalance()?.remainingQuantity?.let {
            val step = appConfiguration.conversionRatioForCreditTransfer
        }

        findViewById<TextView>(R.id.tv_topup_credit_card_fill_amount_currency).text = currency

        findViewById<EditText>(R.id.tiet_topup_credit_card_fill_amount).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // Helper text turns orange while the field has focus and back to black_60 when
                    // it loses focus.
                    findViewById<TextInputLayout>(R.id.til_topup_credit_card_fill_amount).setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@TopupFillAmountCreditCardJourneyActivity,
                                if (hasFocus) R.color.orange else R.color.black_60
                            )
                        )
                    )
                }
            }

        findViewById<TextInputEditText>(R.id.tiet_topup_credit_card_fill_amount).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Spaces are removed before the checks, so "  " disables Continue, and an amount
                // outside the configured limits (both inclusive) disables it and shows them.
                if (s.toString().replace(" ", "").isEmpty()) {
                    findViewById<Button>(R.id.bt_topup_continue).isEnabled = false
                    return
                }
                val amount = s.toString().replace(" ", "").toDoubleOrNull()
                if (amount == null || amount < min || amount > max) {
                    findViewById<Button>(R.id.bt_topup_continue).isEnabled = false
                    // Whole limits are printed without a trailing .0: a min of 5.0 and a max of
                    // 2500.5 read as "5" and "2500.5".
                    findViewById<TextInputLayout>(R.id.til_topup_credit_card_fill_amount).error = getString(
                        R.string.consumption_credit_transfer_fill_amount_label_amount_bounds,
                        if (min % 1.0 != 0.0) min.toString() else min.toInt().toString(),
                        if (max % 1.0 != 0.0) max.toString() else max.toInt().toString(),
                        currency
                    )
                    return
                }

                findViewById<Button>(R.id.bt_topup_continue).isEnabled = true
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Any previous error is cleared before each edit, so a message lasts only until
                // the next keystroke. afterTextChanged sets it again if the new text is still
                // invalid.
                if (findViewById<TextInputLayout>(R.id.til_topup_credit_card_fill_amount).error != null)
                    findViewById<TextInputLayout>(R.id.til_topup_credit_card_fill_amount).error = null
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Disabled after the listeners are attached, because the watcher runs only on text changes
        // and never judges the initial field.
        findViewById<Button>(R.id.bt_topup_continue).isEnabled = false
    }


    override fun onNextStep() {

        // Hides the soft keyboard from whichever view holds focus before leaving the screen.
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }

        // The raw field text is stored, spaces included, rather than the number parsed by the
        // watcher.
        val amount = findViewById<TextInputEditText>(R.id.tiet_topup_credit_card_fill_amount).text.toString()
        val currency = findViewById<TextView>(R.id.tv_topup_credit_card_fill_amount_currency).text.toString()

        transferableAmount = TransferableAmount(amount, currency)
        launchWithExtras(Intent(this, TopupCreditCardJourneyConfirmActivity::class.java))
    }
}
