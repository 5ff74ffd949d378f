/*
 * Collects a four-character PIN on a custom pin keyboard, shows typing progress as four circles,
 * and asks the view model to check the PIN for the called feature. onCreate reads the feature name
 * from the intent, setupViews builds the keyboard, circles and text watcher, and onContentReady
 * starts observing the view model state and runs the check. The observer is removed in onPause. On
 * an incorrect-PIN status the observer shows an inline alert and clears the input; other PIN
 * errors open an error screen, and loaded user info is returned to the caller as an OK result.
 */
package com.orange.omnis.universe.cynovo.ui.auth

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
import androidx.lifecycle.ViewModelProvider
import app.cynovo.errors.ErrorMessages
import app.cynovo.dashboard.CynoVoBaseActivity as MobileMoneyBaseActivity
import app.error.model.ErrorCategory
import app.error.model.GenericError
import app.dashboard.result.CynoVoViewModel as MobileMoneyViewModel
import com.google.android.material.textfield.TextInputEditText
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.cynovo.component.PinKeyboard
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CynoVoUserAuthenticationActivity : MobileMoneyBaseActivity() {

    // view model created with the factory bound in the DI container
    private val viewModel: MobileMoneyViewModel by lazy {
        // The cast requires the activity to implement KodeinAware; otherwise the first access to
        // viewModel throws a ClassCastException.
        ViewModelProvider(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(MobileMoneyViewModel::class.java)
    }
    /**
     * Set after an incorrect-PIN status so the next text change resets all four circles. Until
     * then, beforeTextChanged leaves the alert text in place.
     */
    private var pinIncorrect: Boolean = false
    private var stateObserver = AuthStateObserver()
    /**
     * Stays empty unless the launching intent carries called_feature_name.
     */
    private var calledFeatureName: String = ""
    /**
     * Filled from the user session's pin pad layout, and stays empty when there is no session. The
     * keyboard uses it to arrange its keys.
     */
    private var pinKeywords: String = ""

    override fun getScreenTitle(): String =
        ""
    override fun getLayoutResId(): Int =
        R.layout.om_universe_layout_user_authentication

    override fun onContentReady() {
        (findViewById<View>(R.id.bt_om_continue) as Button).isEnabled = false
        // The observer uses this activity as lifecycle owner and is detached again in onPause.
        viewModel.state.observe(this, stateObserver)
        viewModel.checkAuthentication(calledFeatureName, getSecretCode())
    }

    override fun setupViews() {
        userSession?.let { userSession ->
            findViewById<TextView>(R.id.tv_om_user_auth_phone_number).run {
                text = userSession.msisdn
            }
            this.pinKeywords = userSession.pinPadLayout
        }

        findViewById<PinKeyboard>(R.id.layout_om_user_auth_secret_pin_keyboard).run {
            setPinKeywords(this@CynoVoUserAuthenticationActivity.pinKeywords)
            // The keyboard writes through the PIN field's input connection, so its key presses
            // reach the same text that the watcher and getSecretCode read.
            inputConnection = (this@CynoVoUserAuthenticationActivity.findViewById<TextInputEditText>(R.id.tiet_om_user_auth_secret_pin_input).onCreateInputConnection(EditorInfo()))
        }

        (arrayOf<InputFilter>(InputFilter.LengthFilter(4))).also {
            // Capping input at four characters matches the four circles and the exact length check
            // that enables Continue.
            findViewById<EditText>(R.id.tiet_om_user_auth_secret_pin_input).filters = it
        }

        for (i in 1..4) {
            val view = ImageView(this).apply {
                // The circles get the ids 1 to 4, so the watcher can find the circle for position
                // n with findViewById(n).
                id = i
                setImageResource(R.drawable.pin_circle_empty)
            }

            val lp = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.pin_circle_size).toInt(),
                resources.getDimension(R.dimen.pin_circle_size).toInt()
            )

            // Only the first three circles get an end margin, so there is no trailing gap after
            // the last one.
            if (i < 4)
                lp.marginEnd = resources.getDimension(R.dimen.spacing_s).toInt()

            view.layoutParams = lp

            findViewById<LinearLayout>(R.id.layout_om_user_auth_secret_pin_circles).addView(view)
        }

        findViewById<TextInputEditText>(R.id.tiet_om_user_auth_secret_pin_input).addTextChangedListener(object : TextWatcher {
            // Continue is enabled only when exactly four characters are present.
            override fun afterTextChanged(s: Editable) {
                (findViewById<View>(R.id.bt_om_continue) as Button).isEnabled = s.length == 4
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // While pinIncorrect is true, the alert survives the programmatic clear and is
                // emptied on the user's next edit instead.
                if (!pinIncorrect && findViewById<TextView>(R.id.tv_om_user_auth_alert).text.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_om_user_auth_alert).text = ""
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // After an incorrect PIN, the first change empties every circle and skips the
                // per-position update.
                if (pinIncorrect) {
                    for (i in 1..4) {
                        findViewById<ImageView>(i).setImageResource(R.drawable.pin_circle_empty)
                    }
                    pinIncorrect = false
                } else {
                    // With no text, only circle 1 is emptied, which covers deleting the last
                    // remaining character.
                    if (s.isEmpty()) {
                        findViewById<ImageView>(s.length + 1).setImageResource(R.drawable.pin_circle_empty)
                    } else {
                        // With two characters, circle 3 is emptied (covering a deletion from
                        // three) and circle 2 is filled. At four, there is no circle 5 to empty.
                        if (s.length < 4)
                            findViewById<ImageView>(s.length + 1).setImageResource(R.drawable.pin_circle_empty)

                        findViewById<ImageView>(s.length).setImageResource(R.drawable.pin_circle_filled)
                    }
                }
            }
        })

        // configure the action buttons
        findViewById<Button>(R.id.bt_om_cancel).visibility = View.GONE
        findViewById<Button>(R.id.bt_om_continue).isEnabled = false
        findViewById<Button>(R.id.bt_om_continue).text =
            getString(R.string.om_universe_btn_validate)
    }

    fun getSecretCode(): String {
        // Surrounding whitespace is trimmed before the code is checked or returned.
        return findViewById<TextInputEditText>(R.id.tiet_om_user_auth_secret_pin_input).text.toString().trim()
    }

    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED with an empty intent instead of the base behaviour.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { bundle ->
            if (bundle.containsKey("called_feature_name"))
                // getString with a default yields an empty string if the value is null.
                calledFeatureName = bundle.getString("called_feature_name", "")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // info menu item
            31 -> {
                // Opens the info screen without waiting for a result; this activity stays
                // underneath.
                Intent(this, CynoVoPinCodeInfoActivity::class.java).also { intent ->
                    startActivity(intent)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.state.removeObserver(stateObserver)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // The item with id 31 is added only when there is an action bar and only once, so repeated
        // menu preparation does not duplicate it.
        if (supportActionBar != null && menu.findItem(31) == null)
            menu.add(1, 31, Menu.FIRST, "")
                .setIcon(R.drawable.ic_info)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // tint the info icon
        val item = menu.findItem(31)
        if (item != null) {
            // The icon is re-tinted with the icon colour each time the menu is prepared.
            val drawable = DrawableCompat.wrap(item.icon)
            drawable.setTint(ContextCompat.getColor(this, R.color.icon))
            item.icon = drawable
        }
        // Returning true keeps the menu displayed.
        return true
    }

    /**
     * Turns view model state changes into UI updates or a finished result; states other than the
     * two handled ones are ignored.
     */
    inner class AuthStateObserver : Observer<MobileMoneyViewModel.CynoVoState?> {

        override fun onChanged(state: MobileMoneyViewModel.CynoVoState?) {
            when (state) {
                MobileMoneyViewModel.CynoVoState.PIN_EXCEPTION -> {
                    // The generic unknown-PIN message is used unless checkStatus has a key with an
                    // entry in pinErrorMessages.
                    var authError = getString(R.string.om_universe_error_pin_unknown)

                    viewModel.checkStatus.value?.key.also {
                        it?.let {
                            ErrorMessages.pinErrorMessages[it].let {
                                if (it != null)
                                    authError = getString(it)
                            }
                        }
                    }

                    // Only the two incorrect-PIN keys keep the user on this screen to retry; every
                    // other PIN error leaves through the error activity.
                    if (viewModel.checkStatus.value?.key == R.id.om_universe_error_pin_auth_incorrectTryAgain
                        || viewModel.checkStatus.value?.key == R.id.om_universe_error_pin_auth_incorrectLastTry
                    ) {
                        findViewById<Button>(R.id.bt_om_continue).isEnabled = false

                        findViewById<TextView>(R.id.tv_om_user_auth_alert).text = authError
                        // pinIncorrect must be set before setText("") so the watcher calls
                        // triggered by clearing keep the alert and reset the circles.
                        pinIncorrect = true
                        findViewById<TextInputEditText>(R.id.tiet_om_user_auth_secret_pin_input).setText(
                            ""
                        )
                    } else {
                        // Any other PIN error is wrapped as a functional GenericError carrying the
                        // resolved message.
                        startErrorActivity(
                            GenericError(null, authError, null, ErrorCategory.FUNCTIONAL)
                        )
                    }
                }
                MobileMoneyViewModel.CynoVoState.USER_INFO_LOADED -> {
                    // position of each entered key on the pin pad
                    var pinKeywordsIndexes: String = ""
                    for (keyword in this@CynoVoUserAuthenticationActivity.getSecretCode()) {
                        pinKeywordsIndexes += when (keyword) {
                            'a' -> "10"
                            'b' -> "11"
                            else -> pinKeywords.indexOf(keyword).toString()
                        }
                    }

                    // The caller receives the loaded user info under om_user_info and the trimmed
                    // PIN under om_user_secret_code.
                    val intent = Intent().also { it ->
                        it.putExtra(
                            "om_user_info",
                            viewModel.userInfo.value
                        )
                        it.putExtra(
                            "om_user_secret_code",
                            this@CynoVoUserAuthenticationActivity.getSecretCode()
                        )
                    }
                    // The result is set before finish so the caller gets RESULT_OK with this
                    // intent.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {}
            }
        }
    }

    companion object {
        internal const val defaultCode = 0
    }
}
