/*
 * Confirmation screen for a finished top-up. It reads a parcelled transaction from the intent
 * extras and shows the sender, amount, currency, reference, the date converted from a UTC
 * timestamp, and the beneficiary's name, number and photo. onCreate sets the popup, navigation and
 * view-model flags and the currency text before handing over to the base class. Every onStart
 * observes the view model's state with one lazily built balance observer and requests balances
 * again. The done and details buttons share one nested listener class that holds the activity and
 * either returns to the main screen or toggles a details panel.
 */
package com.orange.omnis.topup.cynovo.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.orange.myorange.ocd.R
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.om.ui.TopupOMSuccessBalanceObserver
import com.orange.omnis.topup.cynovo.domain.TopupOMTransaction
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TopupOMSuccessActivity : TopupOMBaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var balanceCurrency: String

    /**
     * Stays null when the extras or the "transaction_details" entry are missing. In that case the
     * amount, reference and date views keep their layout content.
     */
    var transaction: TopupOMTransaction? = null

    /**
     * lazy builds a single instance, so every onStart passes the same observer object.
     */
    private val balanceObserver by lazy { TopupOMSuccessBalanceObserver(this) }

    override fun readExtras() {
        super.readExtras()
        intent.extras?.also {
            transaction = it.getParcelable("transaction_details")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate so the base class sees them during its own
        // creation.
        this.isPopupStyle = true
        this.showNavigationButtons = false
        this.usesViewModel = true

        balanceCurrency = getString(R.string.consumption_topup_om_balance_currency)
        super.onCreate(savedInstanceState)
    }

    override fun getScreenTitle() = ""

    override fun getContentLayoutRes(): Int? = R.layout.topup_om_layout_success

    override fun bindViews() {
    }

    override fun onStart() {
        super.onStart()

        // The same observer is passed on each onStart, so it is registered only once, and the
        // balance is requested again every time the screen starts.
        topupOMViewModel.state.observe(this, balanceObserver)
        topupOMViewModel.fetchBalances("")
    }

    override fun setupListeners() {
        // With no session the sender view is left unchanged.
        userSession?.also {
            findViewById<TextView>(R.id.tv_topup_om_success_transaction_sender).text = it.msisdn
        }

        findViewById<TextView>(R.id.tv_topup_om_success_transaction_currency).text = balanceCurrency

        transaction?.also {
            findViewById<TextView>(R.id.tv_topup_om_success_transaction_amount).text = it.amount
            findViewById<TextView>(R.id.tv_topup_om_success_transaction_reference).text = it.reference

            // A null or empty date string skips parsing, and the date view is left unchanged.
            it.date?.takeIf { it.isNotEmpty() }?.also {
                try {
                    // 'Z' is quoted, so it is matched as a literal letter and not parsed as a
                    // zone. The time is read as UTC.
                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                    parser.timeZone = TimeZone.getTimeZone("UTC")
                    val date = parser.parse(it)

                    date?.also {
                        // These formatters keep the device's default time zone, so the UTC instant
                        // is shown in local time. For example, 23:30 UTC on a device at UTC+2
                        // shows as 01:30 on the next day.
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                        val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
                        findViewById<TextView>(R.id.tv_topup_om_success_transaction_date).text =
                                getString(R.string.consumption_topup_om_success_transaction_date, dateFormat.format(date), timeFormat.format(date))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        selectedBeneficiary?.also { beneficiary ->
            if (beneficiary.name.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_topup_om_item_send_msg_name).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_topup_om_item_send_msg_name).text = beneficiary.name
            }

            // The same number fills both the details panel and the message card.
            beneficiary.phoneNumber?.also {
                //Details view
                findViewById<TextView>(R.id.tv_topup_om_success_transaction_beneficiary_msisdn).text = it

                findViewById<TextView>(R.id.tv_topup_om_item_send_msg_phone_number).text = it
            }

            // A null photo URI falls back to the placeholder drawable. Either image is cropped to
            // a circle.
            Glide.with(this)
                    .load(beneficiary.photoUri ?: R.drawable.ic_person_light)
                    .circleCrop()
                    .into(findViewById<ImageView>(R.id.iv_topup_om_item_send_msg_photo))
        }

        findViewById<Button>(R.id.bt_topup_om_success_done).setOnClickListener(ButtonClickListener(ButtonClickListener.ClickAction.DONE, this))
        findViewById<Button>(R.id.bt_topup_om_success_details).setOnClickListener(ButtonClickListener(ButtonClickListener.ClickAction.DETAILS, this))
    }

    /**
     * Starts false, so the first press on the details button makes the panel visible and switches
     * the label to the hide text.
     */
    private var detailsVisible = false

    /**
     * A nested class, not an inner one, so it reaches the activity only through target. Being
     * declared inside the activity lets it read and write the private detailsVisible.
     */
    class ButtonClickListener(private val techId: ClickAction, private val target: TopupOMSuccessActivity) : View.OnClickListener {

        enum class ClickAction { DONE, DETAILS }

        override fun onClick(v: View?) {
            when (techId) {

                ClickAction.DONE -> target.returnToMain()

                ClickAction.DETAILS -> {
                    // The flag is flipped first, then the panel visibility and button label are
                    // set from its new value, so the two always match the flag.
                    target.detailsVisible = !target.detailsVisible
                    if (target.detailsVisible) {
                        target.findViewById<LinearLayout>(R.id.ll_topup_om_success_details).visibility = View.VISIBLE
                        target.findViewById<Button>(R.id.bt_topup_om_success_details).text = target.getString(R.string.consumption_topup_btn_hide_details)
                    } else {
                        target.findViewById<LinearLayout>(R.id.ll_topup_om_success_details).visibility = View.GONE
                        target.findViewById<Button>(R.id.bt_topup_om_success_details).text = target.getString(R.string.consumption_topup_btn_show_details)
                    }
                }

            }
        }
    }
}
