/*
 * Shows a searchable contact list for choosing the recipient of a money transfer, then checks the
 * chosen number against configured patterns before moving on to the amount screen. The injected
 * contact list fragment is placed into the layout's container and is filtered as the user types in
 * the search field. When a number is picked, a Beneficiary is built and treated as national if it
 * matches the national regex. It is treated as international if international transfer is enabled
 * and a corridor regex matches. A valid beneficiary is stored in the shared selectedBeneficiary
 * field and the amount activity starts; otherwise an error is shown.
 */
package com.orange.omnis.transfer.orangemoney.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import app.network.orFalse
import app.contact.list.ContactListFragment
import transfer.cynovo.model.Beneficiary
import transfer.cynovo.model.ErrorCategory
import transfer.cynovo.model.GenericError
import com.orange.omnis.transfer.cynovo.ui.TransferOMBaseActivity
import com.orange.omnis.transfer.cynovo.ui.TransferOMFillAmountActivity
import com.orange.omnis.universe.cynovo.domain.Corridors
import org.kodein.di.generic.instance
import java.util.regex.Pattern

class TransferOMSelectBeneficiaryActivity : TransferOMBaseActivity() {

    /**
     * Injected through Kodein; the same instance receives the search filter, supplies the
     * number-selection callback and is placed into the contacts container.
     */
    val contactListFragment: ContactListFragment by instance()

    override fun getTitleText(): String {
        return getString(R.string.consumption_transfer_om_select_beneficiary_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.transfer_om_layout_select_beneficiary
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag already holds false when the base class's
        // creation code runs.
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun bindBalance() {
        // Typing in the search field filters the contact list and clears any error shown on the
        // field or on its layout.
        findViewById<TextInputEditText>(R.id.tiet_transfer_om_select_beneficiary_search_contact)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isEmpty())
                        findViewById<TextInputLayout>(R.id.til_transfer_om_select_beneficiary_search_contact).let {
                            it.error = null
                        }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Clears the error set directly on the edit text, which is separate from the
                    // layout error cleared in the other two callbacks.
                    if (findViewById<TextInputEditText>(R.id.tiet_transfer_om_select_beneficiary_search_contact).error != null) {
                        findViewById<TextInputEditText>(R.id.tiet_transfer_om_select_beneficiary_search_contact).error = null
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every change, including programmatic setText calls, passes the whole current
                    // text to the fragment's filter.
                    contactListFragment.applyFilter(s.toString())
                    findViewById<TextInputLayout>(R.id.til_transfer_om_select_beneficiary_search_contact).let {
                        it.error = null
                    }
                }
            })

        // Runs for each number picked in the list. The beneficiary starts with two empty strings;
        // only the international branch later sets e164Template and countryISOCode from the
        // matched corridor.
        contactListFragment.setNumberSelectedListener { phoneNumber, contact ->
            val beneficiary = Beneficiary(
                contact.displayName,
                phoneNumber,
                contact.photoThumbUri,
                "",
                ""
            )

            // Copied into a local val so the null check smart-casts it for the rest of the block.
            val configuration = configuration
            if (configuration == null) {
                showSnackbar(getString(R.string.consumption_transfer_om_error_beneficiary_can_not_verify_phoneNumber))
            } else {
                // The plus sign is removed before matching, so +123456 is tested as 123456, and
                // the regex must match the whole string.
                val msisdn = phoneNumber.replace("+", "")
                val nationalPattern =
                    Pattern.compile(configuration.nationalTransfer.msisdnValidationRule.validationRegex)
                if (nationalPattern.matcher(msisdn).matches()) {
                    isNationalTransfer = true
                    proceedWithBeneficiary(beneficiary)
                } else {
                    val internationalEnabled = configuration.internationalTransfer?.isEnabled.orFalse()
                    // With international transfer off, any number that fails the national pattern
                    // is rejected with a functional error dialog.
                    if (!internationalEnabled) {
                        showGenericError(
                            GenericError(
                                getString(R.string.consumption_transfer_om_error_title),
                                getString(R.string.consumption_transfer_om_error_beneficiary_invalid_pattern),
                                null, ErrorCategory.FUNCTIONAL
                            )
                        )
                    } else {
                        // The first corridor whose pattern accepts the number wins
                        var matchedCorridor: Corridors? = null
                        // Each corridor regex is compiled and tested against the number without
                        // its plus sign; after a match, the remaining corridors are still iterated
                        // but skipped.
                        configuration.internationalTransfer?.corridors?.forEach {
                            if (matchedCorridor == null && Pattern.compile(it.validationRegex).matcher(phoneNumber.replace("+","")).matches()) matchedCorridor = it
                        }
                        if (matchedCorridor != null) {
                            isNationalTransfer = false
                            beneficiary.e164Template = matchedCorridor!!.e164Template
                            beneficiary.countryISOCode = matchedCorridor!!.countryIsoCode
                            proceedWithBeneficiary(beneficiary)
                            // Leaves the listener here so the invalid-format error below is not
                            // shown.
                            return@setNumberSelectedListener
                        }

                        // No corridor matched, so the number is put into the search field with the
                        // cursor at its end. setText fires the watcher, which filters the list and
                        // clears the layout error, so the error must be set only after this step.
                        findViewById<TextInputEditText>(R.id.tiet_transfer_om_select_beneficiary_search_contact)
                            .let {
                                it.setText(beneficiary.phoneNumber)
                                it.setSelection(it.text!!.length)
                                it.requestFocus()
                            }
                        findViewById<TextInputLayout>(R.id.til_transfer_om_select_beneficiary_search_contact).let {
                            it.error =
                                getString(R.string.consumption_transfer_om_error_beneficiary_invalid_format)
                        }
                    }
                }
            }
        }

        // The selection listener was registered above, before the fragment is committed into the
        // container.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_transfer_om_select_beneficiary_contacts_list, contactListFragment, null)
        }.commit()
    }

    override fun onContinue() {}

    /**
     * Hides the soft keyboard if a view has focus, then stores the beneficiary in the base class's
     * selectedBeneficiary field before starting the amount activity through launchIntent.
     */
    fun proceedWithBeneficiary(beneficiary: Beneficiary) {
        currentFocus?.let {
            getSystemService(Context.INPUT_METHOD_SERVICE).let { service ->
                (service as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        selectedBeneficiary = beneficiary
        launchIntent(
            Intent(
                this@TransferOMSelectBeneficiaryActivity,
                TransferOMFillAmountActivity::class.java
            )
        )
    }
}
