/*
 * Shows the credit card top-up summary before payment. setupContent fills the amount, the plan's
 * msisdn and transferable balance, and the beneficiary's name, number and photo from the inherited
 * transferableAmount, consumptionPlan and selectedBeneficiary. onNextStep then opens the web
 * payment screen. Each of those sources is nullable, and a null one leaves its views as the layout
 * defines them.
 */
package com.orange.omnis.topup.creditcard.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.topup.ui.TopupBaseActivity
import com.bumptech.glide.Glide
import com.orange.myorange.ocd.R
import com.orange.omnis.ui.component.LoadingLayout

class TopupCreditCardJourneyConfirmActivity : TopupBaseActivity() {

    override fun getScreenTitle(): String = getString(R.string.consumption_credit_card_journey_confirm_title)

    override fun getContentLayoutId(): Int = R.layout.topup_credit_card_journey_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        usesViewModel = true
        super.onCreate(savedInstanceState)
    }

    override fun setupContent() {
        transferableAmount?.let { amount ->
            amount.value?.let {
                findViewById<TextView>(R.id.tv_credit_card_journey_confirm_amount_value).text = it
            }
            amount.currency?.let {
                findViewById<TextView>(R.id.tv_credit_card_journey_confirm_amount_currency).text = it
            }
        }

        consumptionPlan?.let {
            findViewById<TextView>(R.id.tv_credit_card_journey_confirm_creditor_phone_number).text = it.msisdn
            val balance = it.findTransferableCreditBalance()
            // Whole quantities drop the decimal part: 12.0 shows as "12" plus the unit, while 12.5
            // stays "12.5".
            balance?.let { balance ->
                balance.remainingQuantity?.let { quantity ->
                    findViewById<TextView>(R.id.tv_credit_card_journey_confirm_creditor_balance_info).text =
                        "${(if (quantity.value % 1 != 0.0) quantity.value else quantity.value.toInt())} ${quantity.unit.value}"
                }
            }
        }

        selectedBeneficiary?.let {
            // A null or empty name hides the name view instead of leaving a blank line.
            if (it.name.isNullOrEmpty())
                findViewById<TextView>(R.id.tv_credit_card_journey_confirm_beneficiary_name).visibility = View.GONE
            else findViewById<TextView>(R.id.tv_credit_card_journey_confirm_beneficiary_name).text = it.name

            it.phoneNumber?.let { phone ->
                findViewById<TextView>(R.id.tv_credit_card_journey_confirm_beneficiary_phone_number).text = phone
            }

            // Falls back to a drawable resource id when there is no photo URI. Glide loads either,
            // hence the Any? type, and crops the result to a circle.
            val uri: Any? = it.photoUri ?: R.drawable.ic_person_light

            Glide.with(this)
                .load(uri)
                .circleCrop()
                .into(findViewById<ImageView>(R.id.iv_credit_card_journey_confirm_beneficiary_photo))
        }

        findViewById<Button>(R.id.bt_topup_continue).text =
            getString(R.string.consumption_credit_card_journey_btn_transfer)

        val loadingMessage = getString(R.string.consumption_topup_progress_bar_label_sending)
        findViewById<LoadingLayout>(R.id.consumption_topup_loading_layout).setLoadingMessage(loadingMessage)
    }

    override fun onNextStep() {
        launchWithExtras(Intent(this, TopupWebViewCreditCardJourney::class.java))
    }
}
