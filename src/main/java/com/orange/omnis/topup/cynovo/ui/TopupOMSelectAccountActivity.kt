/*
 * Lets the user pick which line to top up. setupListeners fills the list with the user's own line,
 * marked selected, unless the plan is postpaid. It then adds an "other beneficiary" entry whose
 * selected flag is null. bindViews turns a selected entry into a Beneficiary and proceeds.
 * proceedWithBeneficiary stores that beneficiary on the shared base state and opens the amount
 * screen, or opens the beneficiary picker when there is none; it disables the continue button,
 * which onResume enables again.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.om.ui.account.AccountItem
import app.topup.om.ui.account.AccountListAdapter
import app.topup.model.Beneficiary
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan

class TopupOMSelectAccountActivity : TopupOMBaseActivity() {

    private companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val beneficiaries = ArrayList<AccountItem>()

    override fun getContentLayoutRes() = R.layout.topup_om_layout_select_account

    override fun getScreenTitle() = getString(R.string.consumption_topup_om_select_account_recharge)!!

    override fun bindViews() {

        var selectedBeneficiary: Beneficiary? = null

        // forEach keeps overwriting, so the last entry whose selected is true wins. Entries with
        // false or null selected are skipped, and if none is selected the result stays null.
        beneficiaries.forEach { beneficiary ->
            beneficiary.selected?.takeIf { it }?.let {
                selectedBeneficiary = Beneficiary(
                    beneficiary.title,
                    beneficiary.info,
                    // Resource URI of the icon drawable
                    beneficiary.icon?.let {
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${resources.getResourcePackageName(it)}/${resources.getResourceTypeName(it)}/${resources.getResourceEntryName(it)}")
                    }
                )
            }
        }

        proceedWithBeneficiary(selectedBeneficiary)
    }

    override fun setupListeners() {

        consumptionPlan?.takeIf { it.type != Plan.PlanType.POSTPAID }?.let {
            beneficiaries.add(AccountItem(it.name, it.msisdn, R.drawable.ic_smartphone, true))
        }

        beneficiaries.add(AccountItem(getString(R.string.consumption_topup_om_select_account_label_other_beneficiary), null, R.drawable.ic_contact, null))

        // When there is no plan, or the plan is postpaid, only the other-beneficiary entry is
        // present, so continue is disabled and the info panel is shown.
        if (beneficiaries.size == 1 && beneficiaries[DEFAULT_INDEX].title == getString(R.string.consumption_topup_om_select_account_label_other_beneficiary)) {
            findViewById<Button>(R.id.bt_topup_om_continue).apply {
                isEnabled = false
            }
            findViewById<LinearLayout>(R.id.layout_topup_om_select_account_info).apply {
                visibility = View.VISIBLE
            }
        }

        findViewById<RecyclerView>(R.id.rv_topup_om_select_account_list).apply {
            layoutManager = LinearLayoutManager(this@TopupOMSelectAccountActivity, RecyclerView.VERTICAL, false)
            adapter = AccountListAdapter(beneficiaries) { item ->
                if (item.selected == null) {
                    proceedWithBeneficiary(null)
                }
            }
        }

    }

    private fun proceedWithBeneficiary(beneficiary: Beneficiary?) {
        // Disabled before launching, so the button stays inactive until onResume enables it again.
        findViewById<Button>(R.id.bt_topup_om_continue).apply {
            isEnabled = false
        }
        // Save the selected beneficiary
        beneficiary?.let {
            selectedBeneficiary = it
        }
        launchIntent(Intent(this, if (beneficiary != null) TopupOMFillAmountActivity::class.java else TopupOMSelectBeneficiaryActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        findViewById<Button>(R.id.bt_topup_om_continue).apply {
            isEnabled = true
        }
    }


}
