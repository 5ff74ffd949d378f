/*
 * Confirmation screen for an OM top-up: it shows the amount, the payer's number and balance, and
 * the beneficiary, and it sends the user to authentication from bindViews. When authentication
 * returns RESULT_OK to onActivityResult, it registers resultObserver and normalises the
 * beneficiary number. If the number is all digits, it asks the view model to perform a "topup"
 * transaction. resultObserver then sends TRANSACTION_DONE to the success screen,
 * TRANSACTION_FAILED to the failure screen with a mapped message, and IDENTICAL_TRANSACTION to the
 * identical-transaction screen. balanceCurrency is lateinit and is assigned in onCreate before
 * super.onCreate, because setupListeners and onActivityResult both read it.
 */
package com.orange.omnis.topup.cynovo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.money.errors.ErrorMessageMaps
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.ErrorCategory
import app.topup.model.GenericError
import app.money.callbacks.TopupOMViewModel.TopupOMState
import com.orange.myorange.ocd.R
import java.util.regex.Pattern
import androidx.lifecycle.Observer

class TopupOMConfirmActivity : TopupOMBaseActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var balanceCurrency: String
    /**
     * It is attached to the view model state only after authentication succeeds, so state changes
     * from earlier in the flow do not trigger navigation from this screen.
     */
    var resultObserver = TopupResultObserver()

    override fun getContentLayoutRes(): Int? {
        return R.layout.topup_om_layout_confirm
    }

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_om_confirm_title)

    override fun bindViews() {
        // Continue stays disabled while authentication runs; a non-OK result or an unusable number
        // re-enables it.
        findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
        // The request code ties the authentication result back to onActivityResult below.
        launchIntent(
            Intent(
                this,
                TopupOMUserAuthenticationActivity::class.java
            ),
            false,
            REQUEST_CODE_VALIDATE_BIOMETRIC
        )
    }

    override fun setupListeners() {
        transferableAmount?.let {
            findViewById<TextView>(R.id.tv_topup_om_confirm_amount_value).text = it.value
            findViewById<TextView>(R.id.tv_topup_om_confirm_amount_currency).text = it.currency
        }

        userSession?.let {
            findViewById<TextView>(R.id.tv_topup_om_confirm_creditor_phone_number).text = it.msisdn
        }

        userBalance?.let {
            // Same formatting as the amount: 50.0 shows as "50" and 50.25 as "50.25", followed by
            // balanceCurrency.
            findViewById<TextView>(R.id.tv_topup_om_confirm_creditor_balance_info).text = "${
                when {
                    it.amount % 1 != 0.0 -> it.amount.toString()
                    else -> it.amount.toInt().toString()
                }
            } $balanceCurrency"
        }

        selectedBeneficiary?.let {
            // A null or empty name hides the name view instead of leaving a blank line.
            if (it.name.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_topup_om_confirm_beneficiary_name).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_topup_om_confirm_beneficiary_name).text = it.name
            }
            it.phoneNumber?.let { phoneNumber ->
                findViewById<TextView>(R.id.tv_topup_om_confirm_beneficiary_phone_number).text = phoneNumber
            }
        }

        with(findViewById<Button>(R.id.bt_topup_om_continue)) {
            // The image load sits inside the button's scope but targets the beneficiary ImageView
            // through the activity-qualified findViewById. When there is no photo URI, the
            // placeholder drawable is loaded, and either one is cropped to a circle.
            com.bumptech.glide.Glide.with(this@TopupOMConfirmActivity).load(selectedBeneficiary?.photoUri ?: R.drawable.ic_person_light)
                .circleCrop()
                .into(this@TopupOMConfirmActivity.findViewById<ImageView>(R.id.iv_topup_om_confirm_beneficiary_photo))
            text = getString(R.string.consumption_topup_om_btn_recharge)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_VALIDATE_BIOMETRIC -> {
                if (resultCode == Activity.RESULT_OK) {
                    topupOMViewModel.state.observe(this, resultObserver)
                    // Strips spaces, tabs and dashes, for example "77 12-34 56" becomes
                    // "77123456". A missing number becomes an empty string, which fails the
                    // pattern check below.
                    val phoneNumber = (selectedBeneficiary?.phoneNumber ?: "").replace(Regex("[\\s-]"), "")

                    // The configured prefix is turned into a string, or into an empty string when
                    // any part of the configuration is missing.
                    val codeIso = (omnisConfiguration.cynoVoConfiguration?.cynoVoFeaturesConfiguration?.internationalPhoneNumberPrefix)?.toString() ?: ""
                    // Prefix the country code unless it is already there, then drop any '+'
                    val numberFormatted = (if (phoneNumber.take(5).contains(codeIso)) {
                        phoneNumber
                    } else {
                        codeIso + phoneNumber
                    }).replace("+", "")
                    // The account currency is preferred, and the display currency is used when
                    // there is none.
                    val destinationCurrency = userBalance?.account?.currency ?: balanceCurrency

                    // matches() needs the whole string to consist of digits or '+', and at least
                    // one character, so an empty result or any letter skips the transaction.
                    val regexSpecialChars = Pattern.compile("^[0-9+]+")
                    if (regexSpecialChars.matcher(numberFormatted).matches()) {
                        // The amount is read back from the TextView that setupListeners filled
                        // from transferableAmount.value, so it is whatever text is shown.
                        topupOMViewModel.performTransaction(
                            findViewById<TextView>(R.id.tv_topup_om_confirm_amount_value).text.toString(),
                            destinationCurrency,
                            "topup",
                            numberFormatted
                        )
                    } else {
                        // No request is sent. Re-enabling the button lets the user try again.
                        findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = true
                    }
                } else {
                    // Authentication was cancelled or failed, so the button is re-enabled to let
                    // the user retry.
                    findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        balanceCurrency = getString(R.string.consumption_topup_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    inner class TopupResultObserver : androidx.lifecycle.Observer<Any?> {
        override fun onChanged(state: Any?) {
            // A non-null value that is not a TopupOMState throws ClassCastException here, while
            // null is ignored.
            val topupState = state as TopupOMState?
            topupState?.let { s ->
                when (s) {
                    TopupOMState.TRANSACTION_DONE    -> {
                        launchIntent(
                            Intent(
                                this@TopupOMConfirmActivity,
                                TopupOMSuccessActivity::class.java
                            ).apply {
                                // The success screen receives the view model's current transaction
                                // under "transaction_details".
                                putExtra("transaction_details", topupOMViewModel.transaction.value)
                            },
                            true
                        )
                    }

                    TopupOMState.TRANSACTION_FAILED      -> {
                        //Default error message
                        var transactionErrorMessage = getString(R.string.consumption_topup_om_error_transaction_unknown)
                        topupOMViewModel.operationResult.value?.let { apiError ->
                            ErrorMessageMaps.transactionErrorMessages[apiError.key]?.let { transactionMessageCode ->
                                transactionErrorMessage = getString(transactionMessageCode)
                            }
                        }
                        launchIntent(
                            Intent(
                                this@TopupOMConfirmActivity,
                                TopupOMFailureActivity::class.java
                            ).apply {
                                // The failure screen gets a GenericError with the default title,
                                // the chosen message, a null third argument and the GENERIC
                                // category.
                                putExtra(
                                    "generic_error_details",
                                    GenericError(
                                        getString(R.string.consumption_topup_om_error_transaction_default_title),
                                        transactionErrorMessage,
                                        null, ErrorCategory.GENERIC
                                    )
                                )
                            },
                            true
                        )
                    }

                    TopupOMState.IDENTICAL_TRANSACTION -> {
                        // Unlike the success and failure cases, this launch passes no second
                        // argument.
                        launchIntent(
                            Intent(this@TopupOMConfirmActivity, TopupOMIdenticalTransactionActivity::class.java).apply {
                                putExtra("transaction_details", topupOMViewModel.transaction.value)
                            }
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * This must match the code passed in bindViews for the result to reach the biometric
         * branch.
         */
        private const val REQUEST_CODE_VALIDATE_BIOMETRIC = 101
    }
}
