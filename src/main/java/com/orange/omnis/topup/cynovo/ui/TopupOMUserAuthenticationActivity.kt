/*
 * Runs the PIN step of the top-up flow. It shows the user's number, connects a custom PIN keyboard
 * to a four-character input, and redraws four circle images as digits are typed; the continue
 * button is enabled only at exactly four characters. The view model's state is watched by
 * PinStateObserver. On success it either opens the balance validity screen or returns RESULT_OK to
 * the caller. Blocked or suspended accounts are logged and shown as an error. A wrong PIN is shown
 * inline and the input is cleared. The pinInvalid flag is shared between that observer and the
 * input's TextWatcher, so the circles reset together with the cleared text.
 */
package com.orange.omnis.topup.cynovo.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.orange.myorange.ocd.R
import app.money.callbacks.TopupOMViewModel.TopupOMState
import app.money.callbacks.TopupOMViewModel.TopupOMState.*
import app.money.callbacks.UserInfoCallback
import app.money.errors.ErrorMessageMaps
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.ErrorCategory
import app.topup.model.GenericError
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.mobilemoney.AccountEvent
import analytics.mobilemoney.BalanceStatus
import analytics.mobilemoney.ClientStatus
import org.kodein.di.generic.instance

/**
 * Validates the user's PIN code.
 */
class TopupOMUserAuthenticationActivity : TopupOMBaseActivity() {

    /**
     * Resolved through Kodein on first access; it is used only to log account-status events in the
     * observer.
     */
    private val analyticsLogger: AnalyticsLogger by instance()

    /**
     * A single instance, so the observer registered in bindViews can reach this activity's views
     * and flags.
     */
    private val stateObserver = PinStateObserver()

    /**
     * Set when an incorrect-PIN message is shown. The setText("") that follows reaches
     * onTextChanged while the flag is still true, which resets all four circles and clears the
     * flag. Because beforeTextChanged ran first with the flag true, the alert survives the reset.
     * It is only cleared when the user types the next digit.
     */
    private var pinInvalid = false

    /**
     * True when no caller waits for a result, which decides what a successful authorisation does.
     */
    private var isStandalone : Boolean = false

    override fun getContentLayoutRes(): Int? = R.layout.topup_om_layout_user_authentication

    override fun getScreenTitle(): String = ""

    /**
     * Disables continue, starts observing state, and requests user info with the trimmed current
     * input text. The response is passed to a UserInfoCallback built on the same view model.
     */
    override fun bindViews() {
        bt_topup_om_continue.isEnabled = false

        // Observed with this activity as lifecycle owner, so updates only arrive while it is
        // started and stop when it is destroyed.
        topupOMViewModel.state.observe(this, stateObserver)

        val viewModel = topupOMViewModel
        val secretCode = tiet_topup_om_user_auth_secret_pin_input.text.toString().trim()
        viewModel.topupOMService.fetchUserInfo(secretCode) { UserInfoCallback(viewModel).invoke(it) }
    }

    /**
     * Sets up the PIN keyboard, the PIN input and its circles.
     */
    override fun setupListeners() {

        // Without a session, the phone-number view keeps its layout text.
        userSession?.let {
            tv_topup_om_user_auth_phone_number.text = it.msisdn
        }

        // Assign keywords
        layout_topup_om_user_auth_secret_pin_keyboard.pinKeywords = userSession?.pinPadLayout

        // Connect the keyboard to the PIN input.
        layout_topup_om_user_auth_secret_pin_keyboard.inputConnection = tiet_topup_om_user_auth_secret_pin_input.onCreateInputConnection(EditorInfo())

        // Limit the input to 4 char (PIN)
        val filterArray = arrayOfNulls<InputFilter>(1)
        // The length filter cuts any input past four characters, so the TextWatcher never sees a
        // length above 4. This keeps findViewById(length) within the circle ids 1..4.
        filterArray[0] = InputFilter.LengthFilter(4)
        // This replaces the whole filter array, including any filters set in the layout.
        tiet_topup_om_user_auth_secret_pin_input.filters = filterArray

        // Display empty circles
        for (i in 1..4) {
            // The circles get ids 1 to 4 so the TextWatcher can find the circle for a position
            // with findViewById(i). findViewById returns the first view with an id, so another
            // view in this hierarchy with an id from 1 to 4 would be found instead.
            val imageView = ImageView(this)
            imageView.id = i
            imageView.setImageResource(R.drawable.pin_circle_empty)
            // Width and height both come from the same dimension, truncated to whole pixels.
            val params = LinearLayout.LayoutParams(
                            resources.getDimension(R.dimen.pin_circle_size).toInt(),
                            resources.getDimension(R.dimen.pin_circle_size).toInt())
            // Only circles 1 to 3 get an end margin, so four circles have three gaps and no
            // trailing space.
            if (i < 4) params.marginEnd = resources.getDimension(R.dimen.spacing_s).toInt()
            imageView.layoutParams = params
            layout_topup_om_user_auth_secret_pin_circles.addView(imageView)
        }

        // Observe text changes
        tiet_topup_om_user_auth_secret_pin_input.addTextChangedListener(object : TextWatcher {
            // Continue is enabled only at exactly four characters, and disabled again after any
            // deletion.
            override fun afterTextChanged(s: Editable) {
                // Enable validation button if all 4 digits have been entered.
                bt_topup_om_continue.isEnabled = s.length == 4
            }
            // Runs before onTextChanged. With the flag still set, the error alert is kept during
            // the programmatic reset. On the user's next edit it is cleared.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!pinInvalid && tv_topup_om_user_auth_alert.text.isNotEmpty()) {
                    tv_topup_om_user_auth_alert.text = ""
                }
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // After a wrong PIN, the first text change (the clearing setText) redraws every
                // circle as empty, whatever their state was.
                if (pinInvalid) {
                    // Everytime the user enter a digit, the previous invalid circles are cleared.
                    for (i in 1..4) {
                        findViewById<ImageView>(i).setImageResource(R.drawable.pin_circle_empty)
                    }
                    pinInvalid = false
                } else {
                    // For single-character edits, only two circles need redrawing. Typing a third
                    // digit gives length 3: circle 4 is set empty and circle 3 filled. Deleting
                    // back to 2 empties circle 3 and fills circle 2. Deleting the last digit gives
                    // length 0, and only circle 1 is emptied.
                    val length = s.length
                    if (length == 0) {
                        // Add empty circle

                        findViewById<ImageView>(length+1).setImageResource(R.drawable.pin_circle_empty)

                    } else {
                        // Add the next circle if there are still some left
                        if (length < 4) {

                            findViewById<ImageView>(length+1).setImageResource(R.drawable.pin_circle_empty)
                        }

                        findViewById<ImageView>(length).setImageResource(R.drawable.pin_circle_filled)
                    }
                }
            }
        })
        // This screen has no cancel button; leaving goes through back or the toolbar.
        bt_topup_om_cancel.visibility = View.GONE

        // Refresh the validation button
        bt_topup_om_continue.isEnabled = false
        // The continue button is relabelled as the validate action and starts disabled until four
        // digits are typed.
        bt_topup_om_continue.text = getString(R.string.consumption_topup_om_btn_validate)
    }

    /**
     * Back never calls the superclass. It reports RESULT_CANCELED with an empty intent and closes
     * through finishScreen.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finishScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        usesViewModel = true
        super.onCreate(savedInstanceState)

        // callingActivity is only non-null when the activity was started for a result. When null,
        // a successful PIN opens the balance validity screen instead of returning a result.
        isStandalone = (callingActivity == null)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The info item opens the PIN code info screen with NO_RESULT_CODE. Every other item is
     * handled by the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            TOOLBAR_MENU_INFO -> {
                launchIntent(Intent(this, TopupOMPinCodeInfoActivity::class.java), true, NO_RESULT_CODE)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // onPrepareOptionsMenu can run each time the menu is shown. The item is only added when a
        // toolbar exists and the item is not yet in the menu, so it is never duplicated.
        toolbar?.takeIf { menu.findItem(TOOLBAR_MENU_INFO) == null }?.also { _ ->
            val menuItem = menu.add(
                Menu.FIRST,
                TOOLBAR_MENU_INFO,
                Menu.FIRST,
                "").setIcon(R.drawable.ic_info)
            menuItem
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Looked up again so the tint below applies both to a newly added item and to one added
        // earlier.
        val item = menu.findItem(TOOLBAR_MENU_INFO)

        // The icon is wrapped before tinting so DrawableCompat can apply the icon colour, and the
        // tinted drawable is set back on the item.
        val drawable: Drawable = DrawableCompat.wrap(item.icon)
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.icon))
        item.setIcon(drawable)
        return true
    }

    companion object {

        /**
         * The same id is used when adding the menu item and when matching it in
         * onOptionsItemSelected.
         */
        const val TOOLBAR_MENU_INFO = 31
    }

    private inner class PinStateObserver : Observer<TopupOMState?> {
        override fun onChanged(state: TopupOMState?) {
            // Every account event here reports BalanceStatus.UNKNOWN, and every error shown is
            // FUNCTIONAL.
            var balanceStatus = BalanceStatus.UNKNOWN
            val errorCategory = ErrorCategory.FUNCTIONAL
            when (state) {
                USER_AUTHORIZED -> {
                    // A standalone run continues to the balance validity screen. A run started for
                    // a result returns RESULT_OK with an empty intent. Both cases then close this
                    // screen.
                    if(isStandalone) {
                        launchIntent(Intent(this@TopupOMUserAuthenticationActivity, TopupOMBalanceValidityActivity::class.java))
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                    }

                    finishScreen()
                }
                // Each of the five account-status branches logs an AccountEvent with its matching
                // ClientStatus and the "topup_om" source. All of them then show the same
                // suspended-account title, info and advice.
                USER_BARRED_AS_RECIPIENT -> {
                    analyticsLogger?.logEvent(AccountEvent(ClientStatus.BARRED_AS_RECIPIENT, balanceStatus, "topup_om"))
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_suspended_account_default_title),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_info),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_advice),
                            errorCategory))
                }
                USER_BARRED_AS_SENDER -> {
                    analyticsLogger?.logEvent(AccountEvent(ClientStatus.BARRED_AS_SENDER, balanceStatus, "topup_om"))
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_suspended_account_default_title),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_info),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_advice),
                            errorCategory))
                }
                USER_SUSPENDED -> {
                    analyticsLogger?.logEvent(AccountEvent(ClientStatus.SUSPENDED, balanceStatus, "topup_om"))
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_suspended_account_default_title),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_info),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_advice),
                            errorCategory))
                }
                USER_SUSPENDED_RECIPIENT -> {
                    analyticsLogger?.logEvent(AccountEvent(ClientStatus.SUSPENDED_RECIPIENT, balanceStatus, "topup_om"))
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_suspended_account_default_title),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_info),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_advice),
                            errorCategory))
                }
                USER_BARRED_AS_BOTH -> {
                    analyticsLogger?.logEvent(AccountEvent(ClientStatus.BARRED_AS_BOTH, balanceStatus, "topup_om"))
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_suspended_account_default_title),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_info),
                            getString(R.string.consumption_topup_om_error_suspended_account_default_advice),
                            errorCategory))
                }
                // A general failure shows the PIN authentication title with the unknown-PIN
                // message and no advice text.
                FAILED -> {
                    showGenericError(GenericError(
                            getString(R.string.consumption_topup_om_error_pin_auth_default_title),
                            getString(R.string.consumption_topup_om_error_pin_unknown),
                            null, errorCategory)
                    )
                }
                PIN_EXCEPTION -> {
                    // Map the error key to a PIN error message.
                    var message = getString(R.string.consumption_topup_om_error_pin_unknown)
                    // With no operation result, keyError stays -1 and the message stays the
                    // unknown-PIN text. A key missing from pinErrorMessages also keeps that
                    // default.
                    var keyError = -1
                    topupOMViewModel.operationResult.value?.let { error ->
                        keyError = error.key
                        val id = ErrorMessageMaps.pinErrorMessages[keyError]
                        if (id != null) {
                            message = getString(id)
                        }
                    }

                    // Only the two incorrect-PIN keys are handled on this screen, so the user can
                    // retry. Every other key opens the generic error.
                    if (keyError == R.id.topup_om_error_pin_auth_incorrectTryAgain || keyError == R.id.topup_om_error_pin_auth_incorrectLastTry) {

                        bt_topup_om_continue.isEnabled = false
                        tv_topup_om_user_auth_alert.text = message
                        pinInvalid = true
                        // Clearing the text triggers the TextWatcher with pinInvalid already true.
                        // That resets the circles and keeps continue disabled at length 0.
                        tiet_topup_om_user_auth_secret_pin_input.setText( "")
                    } else {
                        showGenericError(GenericError(
                                getString(R.string.consumption_topup_om_error_pin_auth_default_title),
                                message,
                                null, errorCategory))
                    }
                }
                else -> {
                }
            }
        }
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val bt_topup_om_cancel: android.widget.Button get() = findViewById(R.id.bt_topup_om_cancel)
    /**
     * These properties have getters, so every read calls findViewById again; the views are never
     * cached in fields.
     */
    private val bt_topup_om_continue: android.widget.Button get() = findViewById(R.id.bt_topup_om_continue)
    private val layout_topup_om_user_auth_secret_pin_circles: android.widget.LinearLayout get() = findViewById(R.id.layout_topup_om_user_auth_secret_pin_circles)
    private val layout_topup_om_user_auth_secret_pin_keyboard: com.orange.omnis.topup.cynovo.component.PinKeyboard get() = findViewById(R.id.layout_topup_om_user_auth_secret_pin_keyboard)
    private val tiet_topup_om_user_auth_secret_pin_input: com.google.android.material.textfield.TextInputEditText get() = findViewById(R.id.tiet_topup_om_user_auth_secret_pin_input)
    private val tv_topup_om_user_auth_alert: android.widget.TextView get() = findViewById(R.id.tv_topup_om_user_auth_alert)
    private val tv_topup_om_user_auth_phone_number: android.widget.TextView get() = findViewById(R.id.tv_topup_om_user_auth_phone_number)
}
