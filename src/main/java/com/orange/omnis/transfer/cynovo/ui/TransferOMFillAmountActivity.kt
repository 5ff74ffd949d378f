/*
 * Collects the amount to transfer, checks it as the user types, and moves on to fee calculation
 * and confirmation. bindBalance works out the currency, the user balance and the required amount
 * multiple from userBalance and the national or international configuration. It then installs
 * listeners that enable the continue button only for a positive exact multiple that is not above a
 * known balance. onContinue re-registers a TransferOMFillAmountObserver on the view model state
 * and asks for fees on the typed amount. goToConfirmation stores the cleaned amount with
 * omBalanceCurrency in transferableAmount and opens TransferOMConfirmActivity.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R

import app.network.orFalse
import app.transfer.om.model.TransferableAmount
import e.b.b.phone.number.PhoneNumberFormatter.toE164Number
import app.transfer.om.ui.TransferOMFillAmountObserver

import java.math.BigDecimal

class TransferOMFillAmountActivity : TransferOMBaseActivity() {
    /**
     * Starts as the default currency string from resources and is replaced in bindBalance by the
     * account currency when userBalance is present; it is shown next to the field and stored with
     * the amount in goToConfirmation.
     */
    lateinit var omBalanceCurrency: String

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        // Assigned before super.onCreate so nothing that reads this lateinit property during base
        // creation finds it uninitialized, which would throw.
        omBalanceCurrency = getString(R.string.consumption_transfer_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_fill_amount

    override fun getTitleText(): String = getString(R.string.consumption_transfer_om_fill_amount_title)

    override fun onContinue() {
        // Removing earlier observers first keeps repeated taps on continue from stacking observers
        // that would each react to the same state change.
        viewModel.stateLiveData.removeObservers(this)
        viewModel.stateLiveData.observe(this, TransferOMFillAmountObserver(this))
        // The beneficiary number is converted to E.164 using the beneficiary template, or
        // getOmnisSecondaryIdentifier() (empty if null) when that template is null or empty, and
        // the country ISO code, or null when that code is null or empty.
        viewModel.calculateFees(
            findViewById<TextInputEditText>(R.id.tiet_transfer_om_fill_amount).text.toString(),
            omBalanceCurrency,
            "transfer",
            toE164Number(selectedBeneficiary?.phoneNumber.toString(),
                if (selectedBeneficiary?.e164Template.isNullOrEmpty()) getOmnisSecondaryIdentifier() ?: "" else selectedBeneficiary?.e164Template.toString(),
                if (selectedBeneficiary?.countryISOCode.isNullOrEmpty()) null else selectedBeneficiary?.countryISOCode.toString()),
            false)
    }

    override fun bindBalance() {
        // Stays 0.0 when userBalance is null, which later turns the balance check off.
        var balanceValue: Double = 0.0
        // Default step of 10, kept when no configured entry matches or every matching amount is
        // empty or not positive.
        var multipleValue: Double = 10.0

        userBalance?.let { userBalance ->
            balanceValue = userBalance.amount
            omBalanceCurrency = userBalance.account.currency
        }

        // Only entries whose currency equals getOmnisUserIdentifier() are considered; when several
        // match, the last usable one wins because each one overwrites multipleValue.
        if (isNationalTransfer.orFalse()) {
            configuration?.nationalTransfer?.amountMultipleOf?.filter { amountMultiple -> amountMultiple.currency == getOmnisUserIdentifier() }?.forEach { amountMultiple ->
                amountMultiple.amount?.let {
                    if (it.isNotEmpty() && it.toDouble() > 0)
                        multipleValue = it.toDouble()
                }
            }
        } else {
            configuration?.internationalTransfer?.amountMultipleOf?.filter { amountMultiple -> amountMultiple.currency == getOmnisUserIdentifier() }?.forEach { amountMultiple ->
                amountMultiple.amount?.let {
                    if (it.isNotEmpty() && it.toDouble() > 0)
                        multipleValue = it.toDouble()
                }
            }
        }

        findViewById<TextView>(R.id.tv_transfer_om_fill_amount_currency).text = omBalanceCurrency

        // Whole values drop the fraction for the hint, e.g. 10.0 becomes "10" while 2.5 stays
        // "2.5".
        val multipleValueFormatted = if (multipleValue % 1 != 0.0) multipleValue.toString() else multipleValue.toInt().toString()
        val hint = getString(R.string.consumption_transfer_om_fill_amount_hint_multiple_value, multipleValueFormatted)
        findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).helperText = hint

        // The helper text turns orange while the field has focus and goes back to black_60 when
        // the field loses it.
        findViewById<TextInputEditText>(R.id.tiet_transfer_om_fill_amount).setOnFocusChangeListener { _, hasFocus ->
            val colorResId = if (hasFocus) R.color.orange else R.color.black_60
            findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).setHelperTextColor(ColorStateList.valueOf(
                androidx.core.content.ContextCompat.getColor(
                    this,
                    colorResId
                )
            ))
        }

        findViewById<TextInputEditText>(R.id.tiet_transfer_om_fill_amount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Spaces are stripped so grouped input such as "1 500" parses as 1500.
                val value = s.toString().replace(" ", "")
                // An empty field disables continue and restores the plain hint without showing an
                // error.
                if (value.isEmpty()) {
                    findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = false
                    findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).helperText = hint
                    return
                }

                // Text that does not parse becomes 0.0, which then fails the positive check below
                // and shows the hint as an error.
                val plainValue = value.toDoubleOrNull() ?: 0.0
                // Building the BigDecimal from the Double's string keeps the remainder exact, and
                // compareTo ignores scale: 1500.0 by 500.0 leaves 0.0, which compares equal to
                // zero, while 1250 by 500 leaves 250 and is rejected.
                val decimalAmount = BigDecimal(plainValue.toString())
                val decimalMultiple = BigDecimal(multipleValue.toString())

                // Only strictly positive amounts that are an exact multiple are accepted
                val isMultiple = when {
                    (decimalAmount > BigDecimal.ZERO) && (decimalMultiple > BigDecimal.ZERO) -> BigDecimal.ZERO.compareTo(decimalAmount.remainder(decimalMultiple)) == 0
                    else -> false
                }

                when {
                    !isMultiple -> {
                        findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = false
                        findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).error = hint
                    }
                    // An amount above the balance is refused only when a positive balance is
                    // known, e.g. balance 1000 and amount 1500; with a balance of 0.0, any valid
                    // multiple passes.
                    balanceValue > 0.0 && balanceValue < plainValue -> {
                        findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = false
                        findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).error =
                            getString(R.string.consumption_transfer_om_fill_amount_error_amount_out_of_bounds)
                    }
                    else -> {
                        findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).helperText = hint
                        findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = true
                    }
                }
            }

            // Clearing both the helper text and the error before each edit means afterTextChanged
            // starts from a blank state and sets exactly one of them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).helperText != null)
                    findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).helperText = null
                if (findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).error != null)
                    findViewById<TextInputLayout>(R.id.til_transfer_om_fill_amount).error = null
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Continue starts disabled, so nothing can be submitted before the first valid entry.
        findViewById<Button>(R.id.bt_transfer_om_continue).isEnabled = false
    }

    companion object {
        // Hides the keyboard, keeps the entered amount and opens the confirmation screen
        fun goToConfirmation(activity: TransferOMFillAmountActivity) {
            // The keyboard is hidden only when a view holds focus, since that view's window token
            // is needed.
            activity.currentFocus?.let { focus ->
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focus.windowToken, 0)
            }
            // Spaces are removed the same way as in validation, so the stored amount matches the
            // text that was checked.
            val amount = activity.findViewById<TextInputEditText>(R.id.tiet_transfer_om_fill_amount).text.toString().replace(" ", "")
            activity.transferableAmount = TransferableAmount(amount, activity.omBalanceCurrency)
            activity.launchIntent(Intent(activity, TransferOMConfirmActivity::class.java))
        }
    }
}
