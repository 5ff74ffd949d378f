/*
 * Shows a modal dialog that asks the user to confirm or cancel a top-up matching an earlier
 * transaction, which arrives as the "transaction_details" extra. The static
 * submitIdenticalTransaction sends the top-up again through the shared view model, with the action
 * "confirmIdentical" or "cancelIdentical". ResultObserver is registered on the view model state
 * only when the user confirms, so only that path leads to the success screen or an error dialog; a
 * cancellation is submitted without watching its outcome. The amount, beneficiary and transaction
 * that the submission reads must already be set on the activity.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.money.errors.ErrorMessageMaps
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.ErrorCategory
import app.topup.model.GenericError
import app.money.callbacks.TopupOMViewModel.TopupOMState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.orange.myorange.ocd.R
import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction
import unnamed.TopupIdenticalTransactionLambda

class TopupOMIdenticalTransactionActivity : TopupOMBaseActivity() {

    /**
     * Stays null when the launching intent has no "transaction_details" extra; a later submission
     * then throws at the !! on its reference.
     */
    private var transaction: TopupOMTransaction? = null

    companion object {
        private const val NO_RESULT = 0

        @JvmStatic
        fun submitIdenticalTransaction(activity: TopupOMIdenticalTransactionActivity, confirm: Boolean) {
            val commercialAction = if (confirm) "confirmIdentical" else "cancelIdentical"
            if (confirm) {
                // If the new transaction is confirmed, show the confirmation screen after success
                // or the error screen in case confirmation isn't possible or successful
                activity.topupOMViewModel.state.observe(activity, activity.resultObserver)
            }
            // The amount, the beneficiary's phone number and the transaction are asserted
            // non-null, so submitting before they are set throws a NullPointerException. The
            // currency falls back to the string resource when the balance has no account currency.
            activity.topupOMViewModel.submitTopup(
                amount = activity.transferableAmount?.value!!,
                currency = activity.userBalance?.account?.currency ?: activity.getString(R.string.consumption_topup_om_balance_currency),
                type = "topup",
                peer = activity.selectedBeneficiary?.phoneNumber!!,
                reference = activity.transaction!!.reference,
                action = commercialAction
            )
        }
    }

    override fun readExtras() {
        super.readExtras()
        intent.extras?.let {
            transaction = it.getParcelable("transaction_details")
        }
    }

    override fun getContentLayoutRes() = R.layout.topup_om_layout_identical_transaction

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are assigned before super.onCreate, so they already hold these values while
        // the base class sets up the screen.
        showNavigationButtons = false
        usesViewModel = true
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        window.statusBarColor = ContextCompat.getColor(this, R.color.window_background)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.window_background)

        val bottomSheetDialog = MaterialDialog(this, ModalDialog).apply {
            title(R.string.consumption_topup_om_identical_transaction_title)
            message(R.string.consumption_topup_om_identical_transaction_hint)
            positiveButton(R.string.consumption_topup_om_btn_confirm) { TopupIdenticalTransactionLambda(0, this@TopupOMIdenticalTransactionActivity).invoke(it) }
            negativeButton(R.string.consumption_topup_om_btn_cancel) { TopupIdenticalTransactionLambda(1, this@TopupOMIdenticalTransactionActivity).invoke(it) }
        }

        bottomSheetDialog.window?.setDimAmount(0.32f)
        // With cancelable(false) the dialog ignores back presses and outside taps, so its two
        // buttons are the only way to leave it.
        bottomSheetDialog.cancelable(false)
        bottomSheetDialog.show()
    }

    override fun getScreenTitle() = ""

    override fun bindViews() {}

    override fun setupListeners() {}

    inner class ResultObserver : Observer<TopupOMState> {
        override fun onChanged(topupOMState: TopupOMState) {
            topupOMState?.let {
                // Only the done and failed states act; every other state is ignored.
                when (it) {
                    TopupOMState.TRANSACTION_DONE -> {
                        launchIntent(
                            Intent(this@TopupOMIdenticalTransactionActivity, TopupOMSuccessActivity::class.java).apply {
                                putExtra("transaction_details", topupOMViewModel.transaction.value)
                            },
                            true
                        )
                    }

                    TopupOMState.TRANSACTION_FAILED -> {
                        // The fallback text stays when there is no operation result or its key has
                        // no entry in the error map. For example, a result whose key is mapped
                        // shows that message, and any other result shows the unknown-transaction
                        // text.
                        var errorMessage = getString(R.string.consumption_topup_om_error_transaction_unknown)
                        topupOMViewModel.operationResult.value?.let { apiError ->
                            ErrorMessageMaps.transactionErrorMessages[apiError.key]?.let { messageRes ->
                                errorMessage = getString(messageRes)
                            }
                        }
                        showGenericError(GenericError(getString(R.string.consumption_topup_om_error_transaction_default_title), errorMessage, null, ErrorCategory.GENERIC))
                    }

                    else -> {}
                }
            }
        }
    }

    private val resultObserver = ResultObserver()
}
