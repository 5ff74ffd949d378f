/*
 * Lets the user choose whose line to top up: the own consumption plan's number, when the view
 * model allows it, or another beneficiary picked from contacts. setupContent builds the list of
 * AccountItem entries. onNextStep reads which entry is selected and hands it to navigateNext.
 * navigateNext stores a non-null choice in the shared selectedBeneficiary and then opens the
 * amount screen, the scratch card screen or the contact picker. buildIntent puts the plan and the
 * journey flag into the launching intent as extras.
 */
package com.orange.omnis.topup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orange.myorange.ocd.R
import app.payment.method.PaymentMethod
import app.topup.ui.TopupBaseActivity
import topup.account.AccountItem
import topup.account.AccountListAdapter
import transfer.model.Beneficiary
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.topup.TopupRechargeMethodEvent
import com.orange.omnis.topup.creditcard.ui.TopupFillAmountCreditCardJourneyActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan


import org.kodein.di.generic.instanceOrNull

class TopupSelectAccountActivity : TopupBaseActivity() {

    /**
     * Backs the adapter. The plan entry carries selected = true and the "other beneficiary" entry
     * carries selected = null; the click handler uses that null to tell the two apart.
     */
    private val beneficiaries = mutableListOf<AccountItem>()

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_select_account_title)
    override fun getContentLayoutId(): Int? = R.layout.topup_layout_select_account

    private val analyticsLogger: AnalyticsLogger? by instanceOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already set while the base class's
        // onCreate runs.
        usesViewModel = true
        super.onCreate(savedInstanceState)
        // Logged only outside the credit card journey, with the scratch card method name. If no
        // logger is bound, instanceOrNull leaves the field null and nothing is logged.
        if (!isFromCreditCardJourney) {
            analyticsLogger?.logEvent(TopupRechargeMethodEvent(PaymentMethod.SCRATCH_CARD.name))
        }
    }

    override fun onNextStep() {
        // If several entries were selected, the last one wins. If none is, beneficiary stays null
        // and navigateNext opens the contact picker.
        var beneficiary: Beneficiary? = null
        beneficiaries.forEach {
            if (it.selected == true) {
                // The item's info goes into the first argument and its title into the second,
                // which matches the order in which the plan's name and number were stored in
                // setupContent.
                beneficiary = Beneficiary(it.info, it.title, null)
            }
        }
        navigateNext(beneficiary)
    }

    override fun setupContent() {
        // The own number is listed, already selected, only when this flag's value is true.
        if (topupViewModel.canRechargeOtherAccount.value) {
            beneficiaries.add(
                AccountItem(
                    consumptionPlan?.msisdn, consumptionPlan?.name,
                    R.drawable.ic_smartphone, true
                )
            )
        }

        // Always added last, with no selection state, so tapping it goes to the contact picker.
        beneficiaries.add(
            AccountItem(
                getString(R.string.consumption_topup_select_account_label_other_beneficiary),
                null,
                R.drawable.ic_contact, null
            )
        )

        // When the other-beneficiary entry is the only one, Continue is disabled and the info
        // block is shown, so the contact picker is the only way forward.
        if (beneficiaries.size == 1 && beneficiaries[0].title ==
            getString(R.string.consumption_topup_select_account_label_other_beneficiary)
        ) {
            bt_topup_continue.isEnabled = false
            layout_topup_select_account_info.visibility = View.VISIBLE
        }

        rv_topup_select_account.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_topup_select_account.adapter = AccountListAdapter(beneficiaries) {
            // The entry without a selection state leads to the contact picker
            if (it.selected == null) {
                // Passing null leaves selectedBeneficiary untouched and routes to
                // TopupSelectBeneficiaryActivity.
                navigateNext(null)
            }
        }
    }

    private fun navigateNext(beneficiary: Beneficiary?) {
        // A null argument keeps any earlier selectedBeneficiary.
        beneficiary?.let {
            selectedBeneficiary = beneficiary
        }
        // With a beneficiary, the credit card journey goes to the amount screen and any other
        // journey goes to scratch card entry. Without one, the contact picker opens.
        val intent = when {
            beneficiary != null -> if (isFromCreditCardJourney) Intent(this, TopupFillAmountCreditCardJourneyActivity::class.java) else {
                Intent(this, TopupScratchCardActivity::class.java)
            }
            else -> Intent(this, TopupSelectBeneficiaryActivity::class.java)
        }
        launchWithExtras(intent)
    }

    companion object Launcher {
        /**
         * @param consumptionPlan Selected consumption plan object
         * @param isFromCreditCardJourney if true then starts a journey of recharge with a credit card, defaults to false
         * @return intent to start TopupSelectAccountActivity
         */
        fun buildIntent(
            context: Context,
            consumptionPlan: ConsumptionPlan?,
            isFromCreditCardJourney: Boolean = false
        ) =
            Intent(context, TopupSelectAccountActivity::class.java).apply {
                putExtra("consumption_plan", consumptionPlan)
                putExtra("is_from_credit_card_journey", isFromCreditCardJourney)
            }
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val bt_topup_continue: android.widget.Button get() = findViewById(R.id.bt_topup_continue)
    private val layout_topup_select_account_info: android.view.View get() = findViewById(R.id.layout_topup_select_account_info)
    private val rv_topup_select_account: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_topup_select_account)
}
