/*
 * Shows the outcome of a credit transfer. readExtras reads the success flag, which stays true
 * unless the intent says otherwise. setupContent sets up the ActionResultLayout header in one of
 * two ways. On failure it shows a failed message and a close button to the main screen, then
 * returns without filling the details. On success it adds done and show/hide-details buttons and
 * fills the peer, the current date and time, the amount, the receiver number and the micro-app
 * banner. onCreate sets the base-class flags before super.onCreate. Back goes either to the view
 * model or to the main screen.
 */
package com.orange.omnis.credittransfer.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import app.credittransfer.base.CreditTransferBaseActivity
import com.orange.myorange.ocd.R
import java.text.SimpleDateFormat
import java.util.Date

class CreditTransferResultActivity : CreditTransferBaseActivity() {

    /**
     * Defaults to true, so a missing extra is shown as a successful transfer.
     */
    private var operationSuccess = true

    private var detailsExpanded = false

    override fun getLayoutResId(): Int = R.layout.credit_transfer_layout_result

    override fun getTitleText(): String = ""

    override fun onContentReady() {

    }

    override fun readExtras() {
        super.readExtras()
        intent.extras?.run {
            // The value is taken only when the key is present; otherwise the default above stays.
            if (containsKey("credit_transfer_operation_success_status")) {
                operationSuccess = getBoolean("credit_transfer_operation_success_status", true)
            }
        }
    }

    override fun setupContent() {

        arl_credit_transfer_success_header.setActionResultSuccess(operationSuccess)
        with(arl_credit_transfer_success_header) {
            setActionResultSuccess(operationSuccess)
            if (!operationSuccess) {
                setActionResultMessage(getString(R.string.consumption_credit_transfer_success_label_status_failed))
                setActionResultErrorButton(getString(R.string.consumption_credit_transfer_btn_close))
                setOnErrorButtonClick {
                    goToMain()
                }
            } else {
                setActionResultMessage(getString(R.string.consumption_credit_transfer_success_label_status_succeed))
                setActionResultPrimaryButton(getString(R.string.consumption_credit_transfer_btn_done))
                setOnPrimaryButtonClick {
                    goToMain()
                }
                setActionResultSecondaryButton(getString(R.string.consumption_credit_transfer_btn_show_details))
                setOnSecondaryButtonClick {
                    // Each tap flips the state. The first tap shows the details and relabels the
                    // button as hide; the next tap hides them and restores the show label.
                    detailsExpanded = !detailsExpanded
                    if (detailsExpanded) {
                        ll_credit_transfer_success_details.run {
                            visibility = View.VISIBLE
                        }
                        setActionResultSecondaryButton(getString(R.string.consumption_credit_transfer_btn_hide_details))

                    } else {
                        ll_credit_transfer_success_details.run {
                            visibility = View.GONE
                        }
                        setActionResultSecondaryButton(getString(R.string.consumption_credit_transfer_btn_show_details))
                    }
                }
            }
        }
        // On failure the transaction views below are never filled.
        if (!operationSuccess) {
            return
        }

        consumptionPlan?.run {
            tv_credit_transfer_success_transaction_peer.text = msisdn
        }

        // The date comes from the device clock when the screen is set up, not from the transfer.
        // It is formatted as day/month/four-digit year and 24-hour hour:minute, and both parts go
        // into one formatted string.
        val rawDate = Date()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val simpleTimeFormat = SimpleDateFormat("HH:mm")
        tv_credit_transfer_success_transaction_date.text = getString(
            R.string.consumption_credit_transfer_success_label_operation_date,
            simpleDateFormat.format(rawDate), simpleTimeFormat.format(rawDate)
        )

        transferableAmount?.run {
            tv_credit_transfer_success_transaction_amount_value.text = value
            tv_credit_transfer_success_transaction_amount_currency.text = currency
        }

        // A missing beneficiary or a null phone number both give an empty string.
        val receiverPhoneNb = selectedBeneficiary?.phoneNumber ?: ""

        // The banner's visibility is set only when a receiver number exists. It is visible only
        // when a micro-app URI scheme is configured. With no receiver number, the banner keeps its
        // layout visibility.
        if (receiverPhoneNb.isNotEmpty()) {
            val microAppUriScheme = viewModel.config.brandModuleConfig.availableMicroAppUriScheme
            rl_credit_transfer_banner_micro_app.visibility =
                if (microAppUriScheme.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // The click opens the configured micro-app URI with ACTION_VIEW, then finishes this
        // screen when an installed app handles it.
        rl_credit_transfer_banner_micro_app.setOnClickListener {
            // The scheme is read again from the config at click time, not reused from the check
            // above.
            val microAppUri = viewModel.config.brandModuleConfig.availableMicroAppUriScheme.toUri()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, microAppUri))
                finish()
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Shows the receiver number, or stays empty when there is none.
        tv_credit_transfer_success_transaction_msisdn.text = receiverPhoneNb
    }

    /**
     * All three flags are set before super.onCreate, so the base class sees them during its own
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        showCloseIcon = true
        navigationButtonsRequired = false
        resultScreen = true
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // With the close icon shown and the flow started from an instant message, back goes to the
        // view model. Every other case returns to the main screen.
        if (showCloseIcon && comingFromInstantMessage) {
            viewModel.onBackPressed()
        } else {
            goToMain()
        }
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val arl_credit_transfer_success_header: com.orange.omnis.ui.component.ActionResultLayout get() = findViewById(R.id.arl_credit_transfer_success_header)
    private val ll_credit_transfer_success_details: android.widget.LinearLayout get() = findViewById(R.id.ll_credit_transfer_success_details)
    private val rl_credit_transfer_banner_micro_app: android.widget.RelativeLayout get() = findViewById(R.id.rl_credit_transfer_banner_micro_app)
    private val tv_credit_transfer_success_transaction_amount_currency: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_success_transaction_amount_currency)
    private val tv_credit_transfer_success_transaction_amount_value: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_success_transaction_amount_value)
    private val tv_credit_transfer_success_transaction_date: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_success_transaction_date)
    private val tv_credit_transfer_success_transaction_msisdn: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_success_transaction_msisdn)
    private val tv_credit_transfer_success_transaction_peer: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_success_transaction_peer)
}
