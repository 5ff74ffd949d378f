/*
 * Lets the user search contacts and pick a number as the top-up beneficiary. Typing filters the
 * injected contact list fragment and clears any shown error. When a number is chosen, the listener
 * strips spaces from it and checks it against a pattern. An invalid number is written back into
 * the field with an error. A valid one hides the keyboard, is stored in selectedBeneficiary and
 * leads to the next screen. The listener is set up before the fragment is placed in its container,
 * and the base navigation buttons are hidden because choosing a number drives navigation.
 */
package com.orange.omnis.topup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.orange.myorange.ocd.R
import app.topup.ui.TopupBaseActivity
import transfer.model.Beneficiary
import app.contact.list.ContactListFragment
import com.orange.omnis.topup.creditcard.ui.TopupFillAmountCreditCardJourneyActivity


import org.kodein.di.generic.instance

class TopupSelectBeneficiaryActivity : TopupBaseActivity() {

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_select_beneficiary_title)

    override fun getContentLayoutId() = R.layout.topup_layout_select_beneficiary

    /**
     * Injected instance that is both filtered by the search field and placed into the layout
     * container.
     */
    val contactListFragment: ContactListFragment by instance()

    override fun setupContent() {
        // Every edit clears the error shown under the field, so a stale format error disappears as
        // soon as the user types.
        tiet_topup_select_beneficiary_search_contact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    til_topup_select_beneficiary_search_contact.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (til_topup_select_beneficiary_search_contact.error != null) {
                    til_topup_select_beneficiary_search_contact.error = null
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke re-filters the contact list with the full current text.
                contactListFragment.applyFilter(s.toString())
                til_topup_select_beneficiary_search_contact.error = null
            }
        })

        contactListFragment.setNumberSelectedListener { number, contact ->
            val beneficiary = Beneficiary(
                contact.displayName,
                number,
                contact.photoThumbUri
            )
            // Spaces are removed from the text put back into the field and from the number that is
            // validated, so "69 123 456" is checked and shown as "69123456".
            val phoneNumberWithoutSpaces: String = beneficiary.phoneNumber?.replace(" ", "") ?: ""
            // This spaceless copy is the value matched against the pattern.
            val finalPhoneNumber: String = beneficiary.phoneNumber.toString().replace(" ", "")
            // In the credit card journey, "069123456" and "69123456" match (prefix plus 123456).
            // "6912345" fails because matches() needs the whole string to fit. Other journeys use
            // the configured regex, or an empty pattern when it is null.
            val phoneNumberPattern = when {
                // Credit card recharge accepts only 69 or 069 followed by six digits
                isFromCreditCardJourney -> "^(69|069)\\d{6}"
                else -> omnisConfiguration.regexMsisdnFormalizeOCD ?: ""
            }
            // An empty pattern disables the check and accepts every number.
            val validPhoneNumber = if (phoneNumberPattern.isNotEmpty()) {
                finalPhoneNumber.matches(phoneNumberPattern.toRegex())
            } else {
                true
            }
            // On rejection the cleaned number goes into the search field with the cursor at its
            // end and focus on it, and the error is shown. The screen stays open.
            if (!validPhoneNumber) {
                tiet_topup_select_beneficiary_search_contact.setText(phoneNumberWithoutSpaces)
                tiet_topup_select_beneficiary_search_contact.setSelection(tiet_topup_select_beneficiary_search_contact.text!!.length)
                tiet_topup_select_beneficiary_search_contact.requestFocus()
                til_topup_select_beneficiary_search_contact.error =
                    getString(R.string.consumption_topup_select_beneficiary_error_format_phone_number)
                return@setNumberSelectedListener
            }

            // The keyboard is hidden only when some view holds focus, since its window token is
            // needed.
            val view = this.currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Stored before launching so the following screens can read the chosen beneficiary.
            selectedBeneficiary = beneficiary

            launchWithExtras(
                Intent(
                    this,
                    if (isFromCreditCardJourney) {
                        TopupFillAmountCreditCardJourneyActivity::class.java
                    } else {
                        TopupScratchCardActivity::class.java
                    }
                )
            )
        }

        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment the container held before adding this one.
            replace(R.id.fl_topup_select_beneficiary_contacts_list, contactListFragment)
            commit()
        }
    }

    /**
     * Empty because selecting a number launches the next screen directly.
     */
    override fun onNextStep() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val tiet_topup_select_beneficiary_search_contact: com.google.android.material.textfield.TextInputEditText get() = findViewById(R.id.tiet_topup_select_beneficiary_search_contact)
    private val til_topup_select_beneficiary_search_contact: com.google.android.material.textfield.TextInputLayout get() = findViewById(R.id.til_topup_select_beneficiary_search_contact)
}
