/*
 * Collects a four-digit PIN on a custom keypad, shows how many digits are entered with four circle
 * images, and sends the PIN to the shared view model for checking. bindBalance sets up the field,
 * keypad, circles and text watcher. onContinue starts observing the view model state and submits
 * the trimmed PIN. PinAuthResultObserver then moves on, returns a result to the caller, or shows
 * an error. The pinErrorShown flag links the observer and the text watcher, so a wrong-PIN alert
 * stays visible while the field is cleared and the circles reset together.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import app.transfer.om.errors.TransferOMErrorMapper
import app.transfer.om.ui.TransferOMUserAuthObserver
import transfer.cynovo.model.ErrorCategory
import transfer.cynovo.model.GenericError
import app.transfer.viewmodel.TransferOMViewModel
import com.google.android.material.textfield.TextInputEditText
import com.orange.myorange.ocd.R
import com.orange.omnis.transfer.cynovo.component.PinKeyboard

class TransferOMUserAuthenticationActivity : TransferOMBaseActivity() {

    /**
     * Set by the observer when it shows a wrong-PIN alert and clears the field. The text watcher
     * reads it to keep that alert and to empty every circle at once, then resets it.
     */
    private var pinErrorShown = false
    /**
     * True when another activity started this one for a result. A successful check then finishes
     * with RESULT_OK instead of opening the balance validity screen.
     */
    private var calledForResult = false
    /**
     * Stays empty unless the extras carry a non-empty beneficiary number, and onCreate forwards it
     * to the view model only when it is non-empty.
     */
    private var beneficiaryMsisdn = ""

    private val pinAuthResultObserver = PinAuthResultObserver()

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_user_authentication
    override fun getTitleText(): String = ""

    override fun readExtras() {
        super.readExtras()
        // The presence of the key alone sets isComingFromIm, even when its value is empty and
        // beneficiaryMsisdn stays "".
        intent.extras?.let {
            if (it.containsKey("beneficiary_msisdn")) {
                isComingFromIm = true
                it.getString("beneficiary_msisdn", "").let { msisdn ->
                    if (msisdn.isNotEmpty()) {
                        beneficiaryMsisdn = msisdn
                    }
                }
            }
        }
    }

    override fun onContinue() {
        // Disabled before the check so the same PIN cannot be sent again while the check is
        // pending. Only the text watcher re-enables it, on a four-character entry.
        findViewById<Button>(R.id.bt_transfer_om_continue).apply {
            isEnabled = false
        }
        // Observation starts only once a PIN is submitted, so state changes before any submission
        // are not handled by this observer.
        viewModel.stateLiveData.observe(this, pinAuthResultObserver)
        viewModel.checkPin(
            findViewById<TextInputEditText>(R.id.tiet_transfer_om_user_auth_secret_pin_input).text.toString()
                .trim()
        )
    }

    override fun bindBalance() {
        userSession?.let { session ->
            findViewById<TextView>(R.id.tv_transfer_om_user_auth_phone_number).apply {
                text = session.msisdn
            }
        }

        findViewById<PinKeyboard>(R.id.layout_transfer_om_user_auth_secret_pin_keyboard).apply {
            // Uses the session's pad layout, or passes null when there is no session.
            setPinKeywords(userSession?.pinPadLayout)
        }
        findViewById<PinKeyboard>(R.id.layout_transfer_om_user_auth_secret_pin_keyboard).apply {
            // The keypad gets an input connection created by the PIN field, so keypad input edits
            // that field and triggers the text watcher below.
            inputConnection =
                this@TransferOMUserAuthenticationActivity.findViewById<TextInputEditText>(R.id.tiet_transfer_om_user_auth_secret_pin_input).onCreateInputConnection(
                    EditorInfo()
                )
        }
        // Caps the field at four characters, matching the four circles and the exact length the
        // continue button requires.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(4)
        findViewById<EditText>(R.id.tiet_transfer_om_user_auth_secret_pin_input).filters = filters
        for (i in 1..4) {
            val imageView = ImageView(this)
            // Circles get view ids 1 to 4 so the text watcher can find the circle for position n
            // with findViewById(n).
            imageView.id = i
            imageView.setImageResource(R.drawable.pin_circle_empty)
            val params = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.pin_circle_size).toInt(),
                resources.getDimension(R.dimen.pin_circle_size).toInt()
            )
            // Only circles 1 to 3 get an end margin, so no gap follows the last circle.
            if (i < 4) {
                params.marginEnd = resources.getDimension(R.dimen.spacing_s).toInt()
            }
            imageView.layoutParams = params
            findViewById<LinearLayout>(R.id.layout_transfer_om_user_auth_secret_pin_circles).addView(
                imageView
            )
        }
        findViewById<TextInputEditText>(R.id.tiet_transfer_om_user_auth_secret_pin_input).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // The alert is cleared on an edit only when no wrong-PIN error is pending. The
                    // observer's own clearing of the field therefore keeps the message until the
                    // user types again.
                    if (!pinErrorShown && findViewById<TextView>(R.id.tv_transfer_om_user_auth_alert).text.isNotEmpty()) {
                        findViewById<TextView>(R.id.tv_transfer_om_user_auth_alert).text = ""
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // After an error, the first change, which is the observer's setText(""),
                    // empties all four circles and drops the flag.
                    if (pinErrorShown) {
                        for (j in 1..4) {
                            findViewById<ImageView>(j).setImageResource(R.drawable.pin_circle_empty)
                        }
                        pinErrorShown = false
                    } else {
                        // Circle n is filled for n = length and circle n+1 is emptied, which
                        // covers both typing and deleting. Example: typing a third digit fills
                        // circle 3 and empties circle 4. Deleting back to two digits fills circle
                        // 2 and empties circle 3. Empty text only empties circle 1, and at length
                        // 4 there is no fifth circle to clear.
                        if (s.isEmpty()) {
                            findViewById<ImageView>(s.length + 1).setImageResource(R.drawable.pin_circle_empty)
                        } else if (s.length < 4) {
                            findViewById<ImageView>(s.length + 1).setImageResource(R.drawable.pin_circle_empty)
                            findViewById<ImageView>(s.length).setImageResource(R.drawable.pin_circle_filled)
                        } else {
                            findViewById<ImageView>(s.length).setImageResource(R.drawable.pin_circle_filled)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    findViewById<Button>(R.id.bt_transfer_om_continue).apply {
                        // Enabled only at exactly four characters, so a partial PIN cannot be
                        // submitted.
                        isEnabled = s.length == 4
                    }
                }
            })

        findViewById<Button>(R.id.bt_transfer_om_cancel).visibility = View.GONE

        findViewById<Button>(R.id.bt_transfer_om_continue).apply {
            isEnabled = false
            text = getString(R.string.consumption_transfer_om_btn_validate)
        }
    }

    override fun onBackPressed() {
        // Back always finishes with RESULT_CANCELED instead of running the default back handling,
        // so a caller waiting for a result sees a cancel.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        super.onCreate(savedInstanceState)
        // callingActivity is non-null only when this activity was started for a result.
        calledForResult = callingActivity != null
        // beneficiaryMsisdn is non-empty here only if readExtras has already run by this point.
        if (beneficiaryMsisdn.isNotEmpty()) {
            val msisdn = beneficiaryMsisdn
            viewModel.setContactNumberInput(msisdn)
            viewModel.contactInfoLiveData.observe(this, TransferOMUserAuthObserver(this, msisdn))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The info item with id 31 is added only when an action bar exists and the item is absent,
        // so repeated menu preparation does not add it twice. The value 2 is
        // SHOW_AS_ACTION_ALWAYS.
        if (supportActionBar != null && menu.findItem(31) == null) {
            menu.add(1, 31, 1, "").setIcon(R.drawable.ic_info).setShowAsAction(2)
        }
        val item = menu.findItem(31)
        // The icon is re-tinted on every menu preparation.
        val icon = DrawableCompat.wrap(item.icon)
        icon.setTint(ContextCompat.getColor(this, R.color.icon))
        item.icon = icon
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            31 -> {
                startScreen(Intent(this, TransferOMPinCodeInfoActivity::class.java))
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Handles the states the view model posts after checkPin. Any other state, including null, is
     * ignored.
     */
    inner class PinAuthResultObserver : Observer<TransferOMViewModel.TransferState?> {
        override fun onChanged(state: TransferOMViewModel.TransferState?) {
            when (state) {
                TransferOMViewModel.TransferState.USER_SUSPENDED -> showGenericError(
                    GenericError(
                        getString(R.string.consumption_transfer_om_error_suspended_account_default_title),
                        getString(R.string.consumption_transfer_om_error_suspended_account_default_info),
                        getString(R.string.consumption_transfer_om_error_suspended_account_default_advice),
                        ErrorCategory.FUNCTIONAL
                    )
                )
                TransferOMViewModel.TransferState.USER_AUTHORIZED -> {
                    // Started for a result: report success to the caller instead of opening the next screen
                    if (!calledForResult) {
                        launchIntent(
                            Intent(
                                this@TransferOMUserAuthenticationActivity,
                                TransferOMBalanceValidityActivity::class.java
                            )
                        )
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                    }
                    // Finishes after either branch, so this screen never stays on the back stack
                    // after a successful check.
                    finish()
                }
                TransferOMViewModel.TransferState.FAILED -> {
                    showGenericError(
                        GenericError(
                            getString(R.string.consumption_transfer_om_error_pin_auth_default_title),
                            getString(R.string.consumption_transfer_om_error_pin_unknown),
                            null, ErrorCategory.FUNCTIONAL
                        )
                    )
                }
                TransferOMViewModel.TransferState.PIN_EXCEPTION -> {
                    val rId = R.string.consumption_transfer_om_error_pin_unknown
                    var errorMessage = getString(rId)
                    // -1 stands for no error value and falls through to the generic error dialog
                    // below.
                    var errorId = -1

                    // The PIN error comes from the view model's contactNumber value. Its key
                    // selects both the message and the handling below.
                    val errorPIN = viewModel.contactNumber.value

                    when (errorPIN) {
                        null -> {
                            //default message
                        }
                        else -> {
                            errorId = errorPIN.key
                            // A key with no mapped message keeps the default unknown-PIN text.
                            TransferOMErrorMapper.pinErrorMessages[errorId]?.let {
                                errorMessage = getString(it)
                            }
                        }
                    }
                    when (errorId) {
                        // A wrong PIN with tries left is shown inline, and the field is cleared so
                        // the user can retry. Every other id opens the generic error dialog with
                        // the chosen message.
                        R.id.transfer_om_error_pin_auth_incorrectTryAgain, R.id.transfer_om_error_pin_auth_incorrectLastTry -> {
                            findViewById<Button>(R.id.bt_transfer_om_continue).apply {
                                isEnabled = false
                            }
                            findViewById<TextView>(R.id.tv_transfer_om_user_auth_alert).text =
                                errorMessage
                            // Must be set before setText("") so the text watcher resets all
                            // circles and keeps the alert just written.
                            pinErrorShown = true
                            findViewById<TextInputEditText>(R.id.tiet_transfer_om_user_auth_secret_pin_input).setText(
                                ""
                            )
                        }
                        else -> {
                            showGenericError(
                                GenericError(
                                    getString(R.string.consumption_transfer_om_error_pin_auth_default_title),
                                    errorMessage,
                                    null, ErrorCategory.FUNCTIONAL
                                )
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
