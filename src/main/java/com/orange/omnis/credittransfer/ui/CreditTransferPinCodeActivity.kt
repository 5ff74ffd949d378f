/*
 * Asks for a four-character secret code and hands it back to the calling activity as the result
 * extra "secret_code_value". setupContent adds four circle views with ids 1 to 4 and caps the
 * input at four characters. A TextWatcher then fills circles to match the typed length and enables
 * the continue button only at exactly four characters. onContentReady sets RESULT_OK with the
 * trimmed code and closes the screen. Back sets RESULT_CANCELED with an empty intent.
 */
package com.orange.omnis.credittransfer.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import app.credittransfer.base.CreditTransferBaseActivity
import com.orange.myorange.ocd.R

class CreditTransferPinCodeActivity : CreditTransferBaseActivity() {
    /**
     * While true, the next text change empties all four circles instead of tracking the length,
     * then resets this flag. beforeTextChanged also leaves the alert text alone while it is set.
     */
    private var pinReset: Boolean = false

    override fun getLayoutResId(): Int = R.layout.credit_transfer_layout_pin_code

    override fun getTitleText(): String = ""

    override fun onContentReady() {
        // The button stays disabled until the text watcher sees four characters again.
        bt_credit_transfer_continue.isEnabled = false
        Intent().run {
            // The length filter counts spaces, so after trim the code returned can be shorter than
            // four characters.
            putExtra("secret_code_value", tiet_credit_transfer_pin_code_input.text.toString().trim())
            setResult(RESULT_OK, this)
        }
        closeScreen()
    }

    override fun setupContent() {
        consumptionPlan?.let {
            tv_credit_transfer_pin_code_phone_number.text = it.msisdn
        }

        // Ids 1 to 4 let the watcher find circle i with findViewById(i). Only the first three
        // circles get an end margin, so the last one ends flush with the row.
        for (i in 1..4) {
            ImageView(this).apply {
                id = i
                setImageResource(R.drawable.pin_circle_empty)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen.pin_circle_size).toInt(),
                    resources.getDimension(R.dimen.pin_circle_size).toInt()
                ).apply {
                    if (i < 4) marginEnd = resources.getDimension(R.dimen.spacing_s).toInt()
                }
                ll_credit_transfer_pin_code_circles.addView(this)
            }
        }

        // Capping the input at four keeps inputLength in onTextChanged between 0 and 4, so the ids
        // it looks up stay within 1 to 4.
        tiet_credit_transfer_pin_code_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        tiet_credit_transfer_pin_code_input.requestFocus()
        tiet_credit_transfer_pin_code_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                bt_credit_transfer_continue.isEnabled = s.length == 4
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (!pinReset) {
                    // Any alert text is cleared at the first edit after it was shown.
                    if (tv_credit_transfer_pin_code_alert.text.isNotEmpty()) {
                        tv_credit_transfer_pin_code_alert.text = ""
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (pinReset) {
                    for (i in 1..4) findViewById<ImageView>(i).setImageResource(R.drawable.pin_circle_empty)
                    pinReset = false
                } else {
                    val inputLength = s.length
                    // Worked trace: typing a third digit gives length 3, which empties circle 4
                    // and fills circle 3. Deleting back to 2 empties circle 3 and fills circle 2.
                    // At length 4 only circle 4 is filled, and at length 0 only circle 1 is
                    // emptied.
                    if (inputLength < 4) findViewById<ImageView>(inputLength+1).setImageResource(R.drawable.pin_circle_empty)
                    if (inputLength > 0) findViewById<ImageView>(inputLength).setImageResource(R.drawable.pin_circle_filled)
                }
            }
        })
        // The button starts disabled until four characters are typed. It is relabelled as
        // validate, and cancel is hidden.
        bt_credit_transfer_continue.isEnabled = false
        bt_credit_transfer_continue.text = getString(R.string.consumption_credit_transfer_btn_validate)
        bt_credit_transfer_cancel.visibility = View.GONE
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent())
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // importantForAutofill exists only from API 26. Excluding the window's descendants keeps
        // autofill off for the whole screen, including the code field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.run {
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            }
        }
    }

    override fun onPause() {
        // The keyboard is closed through the focused view's window token. With no focused view,
        // nothing is hidden.
        val view = this.currentFocus
        if (view != null) {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.onPause()
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val bt_credit_transfer_cancel: android.widget.Button get() = findViewById(R.id.bt_credit_transfer_cancel)
    private val bt_credit_transfer_continue: android.widget.Button get() = findViewById(R.id.bt_credit_transfer_continue)
    private val ll_credit_transfer_pin_code_circles: android.widget.LinearLayout get() = findViewById(R.id.ll_credit_transfer_pin_code_circles)
    private val tiet_credit_transfer_pin_code_input: com.google.android.material.textfield.TextInputEditText get() = findViewById(R.id.tiet_credit_transfer_pin_code_input)
    private val tv_credit_transfer_pin_code_alert: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_pin_code_alert)
    private val tv_credit_transfer_pin_code_phone_number: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_pin_code_phone_number)
}
