/*
 * Final confirmation step of the top-up flow. It shows the scratch card number and beneficiary
 * that earlier screens stored on the base activity. Pressing continue disables the button,
 * registers a TopupConfirmObserver on the view model's status, and then calls startTopup. onPause
 * removes that observer and resets the status to NOT_STARTED, so a later visit does not react to
 * the previous attempt.
 */
package com.orange.omnis.topup.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.network.setValueOnMain
import app.mobile.modules.topup.flow.TopupViewModel.TopupStatus
import app.topup.ui.TopupBaseActivity
import app.topup.ui.TopupConfirmObserver
import com.bumptech.glide.Glide
import com.orange.myorange.ocd.R
import com.orange.omnis.ui.component.LoadingLayout

class TopupConfirmActivity : TopupBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the inherited setup already sees it.
        this.usesViewModel = true
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutId() = R.layout.topup_layout_confirm
    override fun getScreenTitle() = getString(R.string.consumption_topup_confirm_title)

    /**
     * The observer is registered before startTopup so it is already listening when the call starts
     * changing the status.
     */
    override fun onNextStep() {
        // disable user input
        findViewById<Button>(R.id.bt_topup_continue).isEnabled = false

        // listen to back-end calls status
        topupViewModel.status.observe(
            this,
            TopupConfirmObserver<Any>(
                this
            )
        )

        // retrieve data
        val msisdn = consumptionPlan?.msisdn ?: ""
        // Missing values become empty strings, so startTopup always gets non-null arguments; for
        // example, with no beneficiary selected, beneficiaryMsisdn is "".
        val beneficiaryMsisdn = selectedBeneficiary?.phoneNumber ?: ""
        val scratchCardNumber = selectedScratchCardNumber ?: ""

        // start topup
        topupViewModel.startTopup(
            msisdn,
            beneficiaryMsisdn,
            scratchCardNumber
        )
    }

    override fun setupContent() {
        // When a value is null the view is left untouched and keeps the layout's default text.
        selectedScratchCardNumber?.let {
            findViewById<TextView>(R.id.tv_topup_confirm_scratch_card_number).text = it
        }

        selectedBeneficiary?.let { beneficiary ->
            if (beneficiary.name.isNullOrEmpty())
                // A beneficiary without a name hides the name row instead of showing it empty.
                findViewById<TextView>(R.id.tv_topup_confirm_beneficiary_name).visibility = View.GONE
            else
                findViewById<TextView>(R.id.tv_topup_confirm_beneficiary_name).text =
                    beneficiary.name

            beneficiary.phoneNumber?.let {
                findViewById<TextView>(R.id.tv_topup_confirm_beneficiary_phone_number).text = it
            }
            // A null photoUri loads the placeholder drawable instead, and circleCrop renders
            // either image as a circle.
            Glide.with(this)
                .load(beneficiary.photoUri ?: R.drawable.ic_person_light)
                .circleCrop()
                .into(findViewById<ImageView>(R.id.iv_topup_confirm_beneficiary_photo))
        }

        findViewById<Button>(R.id.bt_topup_continue).text =
            getString(R.string.consumption_topup_btn_recharge)

        findViewById<LoadingLayout>(R.id.consumption_topup_loading_layout).setLoadingMessage(
            getString(R.string.consumption_topup_progress_bar_label_sending)
        )
    }

    override fun onPause() {
        super.onPause()
        // remove observers
        topupViewModel.status.removeObservers(this)
        // Resetting the status means that if the observer is added again on a later continue, it
        // does not immediately receive the last attempt's result.
        topupViewModel.mutableStatus.setValueOnMain(TopupStatus.NOT_STARTED)
    }

    companion object {
        /** No request code: the next screen is started without waiting for a result. */
        const val DEFAULT_ID = -1
    }
}
