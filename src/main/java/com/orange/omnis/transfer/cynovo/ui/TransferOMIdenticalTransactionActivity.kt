/*
 * Asks the user, through a non-cancelable modal dialog over a bare screen, whether to go ahead
 * with a transaction identical to an earlier one. readExtras loads the transaction and the amount
 * with service fees. The dialog buttons pass 0 for confirm and 1 for cancel to
 * IdenticalTransactionLambda. submitIdenticalChoice sends a transfer through the view model with a
 * confirmIdentical or cancelIdentical verification, and observes the state with
 * TransferOMIdenticalObserver only on confirm.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.os.Bundle

import com.orange.myorange.ocd.R
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction

import app.transfer.om.ui.TransferOMIdenticalObserver
import unnamed.IdenticalTransactionLambda

class TransferOMIdenticalTransactionActivity : TransferOMBaseActivity() {
    var transaction: TransferOMTransaction? = null
    /**
     * Set from transferableAmount in submitIdenticalChoice; it stays 0.0 when no amount is set,
     * which is sent as "0".
     */
    var amount: Double = 0.0
    @JvmField var amountWithServiceFees: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        showNavigationButtons = false
        usesViewModel = true
        super.onCreate(savedInstanceState)

        // The action bar is hidden and both system bars take the window background color, so only
        // the dialog stands out.
        supportActionBar?.hide()
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this@TransferOMIdenticalTransactionActivity, R.color.window_background)
        window.navigationBarColor = androidx.core.content.ContextCompat.getColor(this@TransferOMIdenticalTransactionActivity, R.color.window_background)

        val dialog = com.afollestad.materialdialogs.MaterialDialog(this@TransferOMIdenticalTransactionActivity, com.afollestad.materialdialogs.ModalDialog)

        dialog.title(R.string.consumption_transfer_om_identical_transaction_title)
        dialog.message(R.string.consumption_transfer_om_recharge_identical_transaction_hint)
        dialog.positiveButton(R.string.consumption_transfer_om_btn_confirm) { IdenticalTransactionLambda(0, this@TransferOMIdenticalTransactionActivity).invoke(it) }
        dialog.negativeButton(R.string.consumption_transfer_om_btn_cancel) { IdenticalTransactionLambda(1, this@TransferOMIdenticalTransactionActivity).invoke(it) }

        dialog.window?.setDimAmount(0.32f)
        // The dialog is not cancelable, so back presses and outside taps do not dismiss it and a
        // button must be chosen.
        dialog.cancelable(false)
        dialog.show()
    }

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_identical_transaction

    override fun getTitleText(): String = ""

    override fun bindBalance() {}

    override fun onContinue() {}

    override fun readExtras() {
        super.readExtras()
        intent.extras?.apply {
            transaction = getParcelable("transaction_details")
            getString("transaction_amount_with_service_fees")?.let { amountWithServiceFees = it.toDouble() }
        }
    }

    companion object {
        const val defaultIndex = 0
        fun submitIdenticalChoice(activity: TransferOMIdenticalTransactionActivity, confirmChoice: Boolean) {
            val verification = if (confirmChoice) "confirmIdentical" else "cancelIdentical"
            val category = "transfer"

            if (confirmChoice)
                activity.viewModel.stateLiveData.observe(activity, TransferOMIdenticalObserver(activity))

            val currency = activity.userBalance?.account?.currency ?: activity.getString(R.string.consumption_transfer_om_balance_currency)
            activity.transferableAmount?.amount?.let { activity.amount = it.toDouble() }
            // Whole amounts are sent without decimals, e.g. 1500.0 becomes "1500", while 12.5
            // stays "12.5".
            val amount = if (activity.amount % 1 == 0.0) activity.amount.toInt().toString() else activity.amount.toString()

            // Both the beneficiary number and the transaction reference are required; a null in
            // either throws NullPointerException before the request is sent.
            val phoneNumber = activity.selectedBeneficiary?.phoneNumber!!
            val reference = activity.transaction?.reference!!

            activity.viewModel.transfer(amount, currency, category, phoneNumber, reference, verification)
        }
    }
}
