/*
 * Displays the receipt after a successful money transfer and refreshes the sender's balance. The
 * transaction details and the amount with fees come from intent extras read in readExtras.
 * bindBalance writes these values, the sender and beneficiary numbers, and a formatted date into
 * the views. In onStart the view model's state is observed and a balance fetch starts; when a
 * beneficiary number exists, the user balance info is observed and that number's account is
 * selected. The banner click reuses that balance info and the displayed texts to build a card,
 * while the other buttons return to the caller or toggle the details panel.
 */
package com.orange.omnis.transfer.orangemoney.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.orange.myorange.ocd.R
import app.chat.message.CardFactory
import com.orange.omnis.transfer.cynovo.domain.TransferOMTransaction
import app.transfer.om.ui.TransferOMSuccessObserver
import app.transfer.om.ui.TransferOMSuccessStateObserver
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity
import app.transfer.viewmodel.BalanceLoadCallback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TransferOMSuccessActivity : TransferOMBaseActivity() {

    /**
     * Stays null when the extras are missing or lack the transaction key; the views that depend on
     * it then keep their layout values.
     */
    private var transaction: TransferOMTransaction? = null
    private var transactionAmount: String? = null
    /**
     * Lazy, so one observer instance is created on first use in onStart and reused on later
     * starts.
     */
    private val stateObserver by lazy { TransferOMSuccessStateObserver(this) }
    /**
     * Assigned in onCreate before super.onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var balanceCurrency: String

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.transfer_om_layout_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate so they already hold when the base class's
        // creation code runs.
        isModal = true
        showNavigationButtons = false
        usesViewModel = true
        balanceCurrency = getString(R.string.consumption_transfer_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewModel.let { viewModel ->
            viewModel.stateLiveData.observe(this@TransferOMSuccessActivity, stateObserver)

            with(viewModel.transferService) {
                // Each fetched result is handed to a new BalanceLoadCallback bound to the view
                // model.
                fetchBalance { BalanceLoadCallback(viewModel).invoke(it) }
            }
        }
    }

    override fun readExtras() {
        super.readExtras()
        // The keys must match the ones the launching intent used; a missing key leaves the
        // matching field null.
        intent.extras?.let {
            transaction =
               it.getParcelable("transaction_details")
            transactionAmount =
               it.getString("transaction_amount_with_service_fees")
        }
    }

    override fun bindBalance() {
        transactionAmount?.let {
            findViewById<TextView>(R.id.tv_om_success_transaction_amount).text = it
        }

        userSession?.let {
            findViewById<TextView>(R.id.tv_transfer_om_success_transaction_sender).text =
                it.msisdn
        }
        findViewById<TextView>(R.id.tv_om_success_transaction_currency).text = balanceCurrency
        transaction?.let { transaction ->
            findViewById<TextView>(R.id.tv_transfer_om_success_reference_number).text =
                transaction.reference
            // Any type other than exactly "transfer" makes the with-code label visible; otherwise
            // the label keeps its layout visibility.
            if (transaction.type != "transfer")
                findViewById<TextView>(R.id.tv_transfer_om_success_with_code).visibility =
                    View.VISIBLE
            transaction.date?.let {
                if (it.isNotEmpty()) {
                    try {
                        // 'Z' is quoted, so it is matched as a literal character. The parser's
                        // time zone is set to UTC, so the time is read as UTC.
                        // Locale.ROOT keeps parsing and formatting independent of the user's
                        // locale.
                        val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .parse(it)
                        // The parsed date is split into a day/month/year string and an hour:minute
                        // string. These formatters use the device's default time zone, so the UTC
                        // time is shown as local time.
                        parsedDate?.let { date ->
                            val dateForm = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                                .format(date)
                            val dateTime = SimpleDateFormat("HH:mm", Locale.ROOT)
                                .format(date)
                            findViewById<TextView>(R.id.tv_transfer_om_success_transaction_date).text =
                                getString(
                                    R.string.consumption_transfer_om_success_recharge_operation_date,
                                    dateForm,
                                    dateTime
                                )
                        }
                    } catch (e: Exception) {
                        // A date in any other shape throws ParseException, which is only logged,
                        // so the date view keeps its layout text.
                        e.printStackTrace()
                    }
                }
            }
        }

        selectedBeneficiary?.phoneNumber?.let {
            findViewById<TextView>(R.id.tv_transfer_om_success_beneficiary_number).text = it
        }
        // An empty or missing beneficiary number skips both the balance observer and the account
        // selection below.
        val msisdn = selectedBeneficiary?.phoneNumber ?: ""

        if (msisdn.isNotEmpty()) {
            viewModel.let { viewModel ->
                viewModel.userBalanceInfo.observe(this@TransferOMSuccessActivity, TransferOMSuccessObserver(this@TransferOMSuccessActivity))
                viewModel.transferService.selectAccount(msisdn)
            }
        }
        findViewById<RelativeLayout>(R.id.rl_orange_money_banner_micro_app).setOnClickListener {
            // Does nothing until userBalanceInfo holds a value. The card is built from the amount,
            // currency and reference as currently displayed, so it reflects what bindBalance
            // wrote.
            viewModel.userBalanceInfo.value?.let{ userInfo -> viewModel.run {
                transferService.initialize(
                    this@TransferOMSuccessActivity,
                    userInfo, "J'ai envoyé du credit",
                    CardFactory.instance.buildCard(
                        this@TransferOMSuccessActivity,
                        R.drawable.ic_elements_placeholder_5_icon_light,
                        findViewById<TextView>(R.id.tv_om_success_transaction_amount).text.toString(),
                        (findViewById<TextView>(R.id.tv_om_success_transaction_currency).text as String).toString(),
                        findViewById<TextView>(R.id.tv_transfer_om_success_reference_number).text.toString()
                    )
                )
            } }
        }
        findViewById<Button>(R.id.bt_transfer_om_success_done).setOnClickListener {
            returnToCaller()
        }

        findViewById<Button>(R.id.bt_transfer_om_success_details).setOnClickListener {
            // Flips the flag, then shows or hides the details panel and sets the button label to
            // the opposite action.
            detailsExpanded = detailsExpanded.not()
            if (detailsExpanded) {
                findViewById<LinearLayout>(R.id.ll_transfer_om_success_details).apply {
                    visibility = View.VISIBLE
                }
                findViewById<Button>(R.id.bt_transfer_om_success_details).apply {
                    text = getString(R.string.consumption_transfer_om_btn_hide_details)
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_transfer_om_success_details).apply {
                    visibility = View.GONE
                }
                findViewById<Button>(R.id.bt_transfer_om_success_details).apply {
                    text = getString(R.string.consumption_transfer_om_btn_show_details)
                }
            }
        }
    }

    override fun onContinue() {}

    /**
     * Starts false, so the first click expands the details. It is private and never saved, so a
     * recreated activity starts collapsed.
     */
    private var detailsExpanded = false
}
