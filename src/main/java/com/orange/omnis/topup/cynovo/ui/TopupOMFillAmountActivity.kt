/*
 * Lets the user enter or pick a top-up amount in the local currency, checks it, and passes it on
 * to the confirmation screen. setupListeners builds preset chips from the top-up configuration and
 * works out the required multiple and the maximum from the user's balance. The field's text
 * watcher and the chip listeners share these two values through Ref.DoubleRef boxes. A valid
 * amount goes through submitAmount, which stores it in transferableAmount and opens
 * TopupOMConfirmActivity. balanceCurrency must be assigned before super.onCreate.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.TransferableAmount
import app.money.math.AmountUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import kotlin.jvm.internal.Ref

internal class TopupOMFillAmountActivity : TopupOMBaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var balanceCurrency: String

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_om_fill_amount_title)

    override fun getContentLayoutRes(): Int? = R.layout.topup_om_layout_fill_amount

    override fun bindViews() {
        val tietFillAmount = findViewById<TextInputEditText>(R.id.tiet_topup_om_fill_amount)
        submitAmount(tietFillAmount.text.toString())
    }

    override fun setupListeners() {
        // Mutable boxes, so that values set while the chips are built are also seen by the watcher
        // and chip listeners created here. A maxAmount of 0.0 means no upper bound, and the
        // multiple defaults to 10.
        val maxAmount = Ref.DoubleRef()
        val multipleValue = Ref.DoubleRef()
        multipleValue.element = 10.0

        // With no known balance, maxAmount stays at 0 and the upper-bound checks below are
        // skipped.
        userBalance?.let { maxAmount.element = it.amount }

        // preset buttons
        omConfiguration?.topup?.let { topupConfiguration ->
            val currencyAmounts = topupConfiguration.amountsByCurrency?.filter {
                // Keeps only the entries whose currency equals the configured currency code, and
                // that code may be null.
                it.currency == omnisConfiguration.cynoVoConfiguration?.cynoVoFeaturesConfiguration?.currencyCode
            }
            currencyAmounts?.forEach { ca ->
                if (ca.amountMultipleOf > 0) {
                    // Each entry with a positive multiple overwrites the previous one, so the last
                    // such entry wins.
                    multipleValue.element = ca.amountMultipleOf
                }
                ca.preferredAmounts.forEach { amount ->
                    val chip = Chip(this, null).apply {
                        text = "$amount $balanceCurrency"
                        setChipBackgroundColorResource(R.color.pass_empty_gauge)
                        setTextAppearanceResource(R.style.OmnisBody2)
                        setOnClickListener(PresetAmountClickListener(
                                amount,
                                this@TopupOMFillAmountActivity,
                                multipleValue,
                                maxAmount
                        ))
                    }
                    findViewById<ChipGroup>(R.id.cg_topup_om_fill_amount_pre_amounts_list).addView(chip)
                }
            }
        }

        findViewById<TextView>(R.id.tv_topup_om_fill_amount_currency).text = balanceCurrency
        val multipleHint = getString(R.string.consumption_topup_om_fill_amount_hint_multiple_value,
                if (multipleValue.element % 1 != 0.0) {
                    multipleValue.element.toString()
                } else {
                    multipleValue.element.toInt().toString()
                })
        findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).helperText = multipleHint

        // The helper text is orange while the field has focus and grey (black_60) otherwise.
        findViewById<TextInputEditText>(R.id.tiet_topup_om_fill_amount).setOnFocusChangeListener { _, hasFocus ->
            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).setHelperTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(this,
                            when (hasFocus) {
                                true -> R.color.orange
                                else -> R.color.black_60
                            })))
        }

        findViewById<TextInputEditText>(R.id.tiet_topup_om_fill_amount)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Spaces are removed before parsing, so "1 000" is read as 1000.0.
                        val textToValidate = s.toString().replace(" ", "")

                        // An empty field is not an error; it only disables Continue and brings the
                        // hint back.
                        if (textToValidate.isEmpty()) {
                            findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).helperText = multipleHint
                            return
                        }

                        val amount = textToValidate.toDoubleOrNull()
                        if (amount == null) {
                            findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error = multipleHint
                            return
                        }

                        // For example, with a multiple of 10 and a max of 500: 250 enables
                        // Continue, 255 fails the multiple check, and 600 shows the out-of-bounds
                        // error.
                        if (!AmountUtils.isMultipleOf(amount, multipleValue.element)) {
                            findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error = multipleHint
                        } else if (maxAmount.element > 0 && amount > maxAmount.element) {
                            findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error =
                                    getString(R.string.consumption_topup_om_fill_amount_error_amount_out_of_bounds)
                        } else {
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).helperText =
                                    multipleHint
                            findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = true
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        // Clears the helper text and the error before each edit, so
                        // afterTextChanged sets a fresh state and submitAmount does not see an old
                        // error.
                        if (findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).helperText != null) {
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).helperText = null
                        }
                        if (findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error != null) {
                            findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error = null
                        }
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }
                })

        // Continue stays disabled until the watcher accepts an amount.
        findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        balanceCurrency = getString(R.string.consumption_topup_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    /**
     * Does nothing while the field shows an error. Otherwise it hides the keyboard, stores the
     * amount without spaces in the given currency, and opens the confirmation screen.
     */
    fun submitAmount(amount: String) {
        if (findViewById<TextInputLayout>(R.id.til_topup_om_fill_amount).error != null) {
            return
        }

        // The keyboard can only be hidden through a focused view's window token; with no focused
        // view this step is skipped.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        transferableAmount = TransferableAmount(
            amount.replace(" ", ""),
            balanceCurrency
        )
        launchIntent(Intent(this, TopupOMConfirmActivity::class.java))
    }

    /**
     * Click handler for a preset chip, reading the same shared multiple and maximum boxes as the
     * text watcher.
     */
    class PresetAmountClickListener(private val amount: String,
                                    private val activity: TopupOMFillAmountActivity,
                                    private val multipleValue: Ref.DoubleRef,
                                    private val maxAmount: Ref.DoubleRef) : View.OnClickListener {

        override fun onClick(v: View?) {
            val doubleAmount = amount.toDouble()
            // An invalid preset is not submitted: it is copied into the field, so the text watcher
            // shows the matching error. A valid preset is submitted straight away.
            if ((maxAmount.element > 0 && doubleAmount > maxAmount.element) || !AmountUtils.isMultipleOf(doubleAmount, multipleValue.element)) {
                activity.findViewById<TextInputEditText>(R.id.tiet_topup_om_fill_amount).setText(amount)
            } else {
                activity.submitAmount(amount)
            }
        }
    }

    companion object {
        const val defaultSelection = 0
    }
}
