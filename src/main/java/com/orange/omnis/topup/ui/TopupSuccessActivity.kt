/*
 * Shows the outcome of a top-up. It sets a success status, the scratch card number, the time the
 * screen was built and the beneficiary's name, number and photo, all read from the shared
 * selections of the base class. Done returns to the main activity, and a second button toggles a
 * details block. onCreate marks this as a result screen without navigation buttons before the base
 * class runs.
 */
package com.orange.omnis.topup.ui

import android.os.Bundle
import android.view.View

import com.orange.myorange.ocd.R
import app.topup.ui.TopupBaseActivity


import java.text.SimpleDateFormat
import java.util.Date

class TopupSuccessActivity : TopupBaseActivity() {

    /**
     * Starts false, so the first tap on the details button shows the block and switches the label
     * to "hide".
     */
    private var detailsVisible = false

    override fun getScreenTitle(): String = ""

    override fun getContentLayoutId(): Int? = R.layout.topup_layout_success

    override fun onNextStep() {}

    override fun setupContent() {
        tv_topup_success_status.text = getString(R.string.consumption_topup_success_label_recharge_status_success)

        // Without a card number, the view keeps its layout text.
        selectedScratchCardNumber?.let {
            tv_topup_success_scratch_card_number.text = it
        }

        // The device clock at setup time is shown, not a time returned by the recharge.
        val currentDate = Date()

        // dd/MM/yyyy gives a two-digit day and month with a four-digit year; HH:mm gives a 24-hour
        // time. Both use the default locale.
        val dateFormatted = SimpleDateFormat("dd/MM/yyyy")
        val hourFormatted = SimpleDateFormat("HH:mm")
        tv_topup_success_operation_date.text =
            getString(R.string.consumption_topup_success_label_operation_date,
                dateFormatted.format(currentDate),
                hourFormatted.format(currentDate))

        selectedBeneficiary?.let {
            // A null or empty name hides the name view instead of showing a blank line.
            if (it.name.isNullOrEmpty()) {
                tv_topup_item_send_msg_beneficiary_name.visibility = View.GONE
            } else {
                tv_topup_item_send_msg_beneficiary_name.text = it.name
            }

            // The same number fills both the summary row and the details block.
            it.phoneNumber?.let { phoneNumber ->
                tv_topup_item_send_msg_beneficiary_phone_number.text = phoneNumber
                tv_topup_success_beneficiary_number.text = phoneNumber
            }

            // Loads the contact photo URI, or the placeholder drawable when there is none, cropped
            // to a circle.
            com.bumptech.glide.Glide.with(this).load(it.photoUri ?: R.drawable.ic_person_light).circleCrop()
                .into(iv_topup_item_send_msg_beneficiary_photo)
        }

        bt_topup_success_done.setOnClickListener {
            openMainActivity()
        }
        bt_topup_success_details.setOnClickListener {
            // Each tap flips the state and sets the visibility and label together.
            detailsVisible = !detailsVisible
            if (detailsVisible) {
                ll_topup_success_details.visibility = View.VISIBLE
                bt_topup_success_details.text = getString(R.string.consumption_topup_btn_hide_details)
            } else {
                ll_topup_success_details.visibility = View.GONE
                bt_topup_success_details.text = getString(R.string.consumption_topup_btn_show_details)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showNavigationButtons = false
        // Both flags are set before super.onCreate so they already hold while the base class's
        // onCreate runs.
        isResultScreen = true
        super.onCreate(savedInstanceState)
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val bt_topup_success_details: android.widget.Button get() = findViewById(R.id.bt_topup_success_details)
    private val bt_topup_success_done: android.widget.Button get() = findViewById(R.id.bt_topup_success_done)
    private val iv_topup_item_send_msg_beneficiary_photo: android.widget.ImageView get() = findViewById(R.id.iv_topup_item_send_msg_beneficiary_photo)
    private val ll_topup_success_details: android.widget.LinearLayout get() = findViewById(R.id.ll_topup_success_details)
    private val tv_topup_item_send_msg_beneficiary_name: android.widget.TextView get() = findViewById(R.id.tv_topup_item_send_msg_beneficiary_name)
    private val tv_topup_item_send_msg_beneficiary_phone_number: android.widget.TextView get() = findViewById(R.id.tv_topup_item_send_msg_beneficiary_phone_number)
    private val tv_topup_success_beneficiary_number: android.widget.TextView get() = findViewById(R.id.tv_topup_success_beneficiary_number)
    private val tv_topup_success_operation_date: android.widget.TextView get() = findViewById(R.id.tv_topup_success_operation_date)
    private val tv_topup_success_scratch_card_number: android.widget.TextView get() = findViewById(R.id.tv_topup_success_scratch_card_number)
    private val tv_topup_success_status: android.widget.TextView get() = findViewById(R.id.tv_topup_success_status)
}
