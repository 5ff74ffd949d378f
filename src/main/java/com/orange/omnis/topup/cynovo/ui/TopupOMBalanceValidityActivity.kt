/*
 * Shows the user's OM balance for a top-up and allows moving on only when it reaches a minimum
 * remaining balance. onStart registers a TopupOMBalanceValidityObserver on the view model state,
 * asks for configuration, and fetches balances when userBalance is still null. setupListeners
 * fills the phone number and amount, then either shows an alert with the required minimum or
 * enables the selection radio button and the continue button. onResume uses that radio button's
 * enabled state to re-enable continue when the screen comes back. usesViewModel is set in onCreate
 * before the base class runs.
 */
package com.orange.omnis.topup.cynovo.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.topup.om.ui.TopupOMBalanceValidityObserver
import app.topup.om.ui.TopupOMBaseActivity
import com.orange.myorange.ocd.R

class TopupOMBalanceValidityActivity : TopupOMBaseActivity() {

    /**
     * Lazy, so the observer is created on first use in onStart, once the activity exists.
     */
    private val stateObserver by lazy { TopupOMBalanceValidityObserver(this) }

    override fun getContentLayoutRes(): Int? {
        return R.layout.topup_om_layout_balance_validity
    }

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_om_balance_validity_title)

    override fun bindViews() {
        findViewById<Button>(R.id.bt_topup_om_continue).isEnabled = false
        launchIntent(
            Intent(this, TopupOMSelectAccountActivity::class.java)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun setupListeners() {
        with(findViewById<Button>(R.id.bt_topup_om_continue)) {
            isEnabled = false
        }

        // Nothing to show until the user balance is loaded
        if (userBalance == null) return

        with(userSession) {
            this?.let {
                findViewById<TextView>(R.id.tv_topup_om_balance_validity_balance_owner_msisdn).text = it.msisdn
            }
        }
        // The early return above ensures userBalance was non-null when checked, which is what the
        // !! relies on.
        val userBalanceInfoAmount = userBalance!!.amount
        val currency = getString(R.string.consumption_topup_om_balance_currency)

        // Whole amounts drop the decimal part: 12.0 shows as "12" and 12.5 as "12.5", followed by
        // the currency string.
        findViewById<TextView>(R.id.tv_topup_om_balance_validity_amount_info).let {
            it.text = "${
                when {
                    userBalanceInfoAmount % 1 != 0.0 -> userBalanceInfoAmount.toString()
                    else -> userBalanceInfoAmount.toInt().toString()
                }
            } $currency"
        }

        //Check for minimum amount allowed in OM
        val minimumRemainingBalanceOM = (omnisConfiguration.cynoVoConfiguration?.cynoVoFeaturesConfiguration?.minimumRemainingBalanceForOMTopup?.toInt()?.toDouble() ?: 100.0)

        // With the fallback of 100.0, a balance of 75.5 shows the alert with "100", while a
        // balance of 100.0 takes the else branch. Any fractional part of the configured value is
        // cut off by toInt above.
        if (userBalanceInfoAmount < minimumRemainingBalanceOM) {
            val minimumAmountNeededText = getString(
                R.string.consumption_topup_om_balance_validity_alert_minimum_amount_needed,
                when {
                    minimumRemainingBalanceOM % 1 != 0.0 -> minimumRemainingBalanceOM.toString()
                    else -> minimumRemainingBalanceOM.toInt().toString()
                }, currency
            )
            findViewById<TextView>(R.id.tv_topup_om_failed_balance).text = minimumAmountNeededText
            // Greys out the amount so it reads as unusable next to the alert.
            findViewById<TextView>(R.id.tv_topup_om_balance_validity_amount_info).setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_38))
            findViewById<LinearLayout>(R.id.ll_topup_om_balance_validity_alert).visibility = View.VISIBLE
        } else {
            // This is the only branch in this class that enables the radio button and the continue
            // button.
            findViewById<RadioButton>(R.id.rb_topup_om_balance_validity_selection_status).isEnabled = true
            findViewById<RadioButton>(R.id.rb_topup_om_balance_validity_selection_status).isChecked = true
            with(findViewById<Button>(R.id.bt_topup_om_continue)) {
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Restores the continue button when returning to the screen, using the radio button's
        // enabled state, which setupListeners sets only in the sufficient-balance branch.
        if (findViewById<RadioButton>(R.id.rb_topup_om_balance_validity_selection_status).isEnabled) {
            with(findViewById<Button>(R.id.bt_topup_om_continue)) {
                isEnabled = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        topupOMViewModel.state.observe(this, stateObserver)
        topupOMViewModel.loadConfig("")

        // Balances are fetched only when none are known yet.
        if (userBalance == null) {
            topupOMViewModel.fetchBalances("")
        }
    }
}
