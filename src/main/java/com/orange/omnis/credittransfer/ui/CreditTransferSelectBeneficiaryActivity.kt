/*
 * Shows device contacts that can be searched and, once a number is picked, makes it the transfer
 * beneficiary and opens the amount screen. setupContent links the search field to the contact
 * list: each edit first clears any error shown on the field, then filters the list by the whole
 * text. It also places the list fragment in its container. The fragment's selection callback hides
 * the keyboard, stores the beneficiary in selectedBeneficiary for the next screens and then moves
 * on to the amount screen.
 */
package com.orange.omnis.credittransfer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import app.credittransfer.base.CreditTransferBaseActivity
import app.transfer.model.Beneficiary
import app.contact.list.ContactListFragment
import org.kodein.di.generic.instance

/**
 * Select beneficiary for credit transfer.
 */
internal class CreditTransferSelectBeneficiaryActivity : CreditTransferBaseActivity() {

    /**
     * The fragment comes from the Kodein container, not from a constructor call.
     */
    private val contactListFragment: ContactListFragment by instance()

    override fun getLayoutResId() = R.layout.credit_transfer_layout_select_beneficiary

    override fun getTitleText(): String = getString(R.string.consumption_credit_transfer_select_beneficiary_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already false when the base class's onCreate
        // runs.
        navigationButtonsRequired = false
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        // nothing
    }

    override fun setupContent() {
        // search view with listener
        findViewById<TextInputEditText>(R.id.tiet_credit_transfer_select_beneficiary_search_contact).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // nothing
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // hide error
                val tilSearchContact: TextInputLayout = findViewById(R.id.til_credit_transfer_select_beneficiary_search_contact)
                // The error is cleared only when one is shown, so ordinary typing leaves the
                // layout unchanged.
                if (tilSearchContact.error != null) {
                    tilSearchContact.error = null
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The whole current text is passed on each change, so "an" then "ann" filters by
                // the full query, and clearing the field passes "".
                contactListFragment.applyFilter(s.toString())
            }
        })
        contactListFragment.setNumberSelectedListener { number, contact ->
            val beneficiary = Beneficiary(contact.displayName, number, contact.photoUri)
            val phoneNumber = beneficiary.phoneNumber?.replace(" ", "") ?: ""
            // requires the configuration to be loaded
            val configuration = omnisConfiguration
            // hide the soft keyboard
            currentFocus?.let {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This runs only when a view has focus; its window token tells the input service
                // which keyboard to hide.
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            // store beneficiary
            selectedBeneficiary = beneficiary
            // show screen for entering the amount
            navigateTo(Intent(this, CreditTransferFillAmountActivity::class.java))
        }
        val tr = supportFragmentManager.beginTransaction()
        // display contact list
        tr.replace(R.id.fl_credit_transfer_select_beneficiary_device_contacts_list, contactListFragment)
        // commit() schedules the replace rather than running it at once, and the list takes the
        // place of whatever the container held.
        tr.commit()
    }

}
