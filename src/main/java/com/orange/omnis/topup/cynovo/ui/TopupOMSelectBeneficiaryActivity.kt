/*
 * Screen for choosing a top-up beneficiary from a contact list fragment that is injected and
 * placed into the layout when listeners are set up. Typing in the search field filters that list
 * and clears any error on the field. When a contact's number is picked, spaces are removed and the
 * number is checked to hold only digits and '+'. An invalid number is copied back into the search
 * field with an error. A valid one is stored as the selected beneficiary before the amount screen
 * is launched.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.Beneficiary
import app.contacts.repository.Contact
import app.contact.list.ContactListFragment
import org.kodein.di.generic.instance
import java.util.regex.Pattern

class TopupOMSelectBeneficiaryActivity : TopupOMBaseActivity() {

    private val contactListFragment: ContactListFragment by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag already holds false while the base class runs
        // its creation logic.
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getScreenTitle(): String = getString(R.string.consumption_topup_om_select_beneficiary_title)

    override fun bindViews() {
    }

    override fun setupListeners() {
        findViewById<TextInputEditText>(R.id.tiet_topup_om_select_beneficiary_search_contact).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    findViewById<TextInputLayout>(R.id.til_topup_om_select_beneficiary_search_contact).error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any error left from a rejected number is cleared as soon as the user starts
                // editing.
                if (findViewById<TextInputLayout>(R.id.til_topup_om_select_beneficiary_search_contact).error != null) {
                    findViewById<TextInputLayout>(R.id.til_topup_om_select_beneficiary_search_contact).error = null
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The fragment is refiltered with the whole current text on every change, not only
                // with the typed characters.
                contactListFragment.applyFilter(s.toString())
                findViewById<TextInputLayout>(R.id.til_topup_om_select_beneficiary_search_contact).error = null
            }
        })
        contactListFragment.setNumberSelectedListener { rawNumber: String, contact: Contact ->
            val beneficiary = Beneficiary(contact.displayName, rawNumber, contact.photoThumbUri)
            // Spaces are removed first, so a number written as "+12 34" becomes "+1234" and
            // passes. A null number becomes an empty string, which fails the check below because
            // the pattern needs at least one character.
            val number = beneficiary.phoneNumber?.replace(" ", "") ?: ""
            val regexPhoneNumber = "^[0-9+]+"
            // matches() tests the whole string, so one hyphen or letter rejects the number. For
            // example, "07-12" fails and goes to the error branch.
            if (!Pattern.compile(regexPhoneNumber).matcher(number).matches()) {
                // setText fires the text watcher, which refilters the list and clears the error.
                // That is why the error is set only after this block. Putting the cursor at the
                // end and focusing lets the user edit the rejected number in place.
                with(findViewById<TextInputEditText>(R.id.tiet_topup_om_select_beneficiary_search_contact)) {
                    setText(number)
                    setSelection(text!!.length)
                    requestFocus()
                }
                findViewById<TextInputLayout>(R.id.til_topup_om_select_beneficiary_search_contact).error = getString(R.string.consumption_topup_om_select_beneficiary_error_format_phone_number)
            } else {
                // The keyboard is hidden only when some view has focus. Otherwise there is no
                // window token to pass.
                currentFocus?.also { view ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // Stored on the base-class property before the next screen is launched.
                selectedBeneficiary = beneficiary
                launchIntent(Intent(this, TopupOMFillAmountActivity::class.java))
            }
        }

        // replace, not add, so running setupListeners again swaps the fragment in the container
        // instead of stacking a second copy.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_topup_om_select_beneficiary_contacts_list, contactListFragment)
        transaction.commit()
    }

    override fun getContentLayoutRes(): Int = R.layout.topup_om_layout_select_beneficiary
}
