/*
 * Provides an on-screen PIN keypad whose digit labels come from a configurable key string, and
 * sends key presses to an attached InputConnection. The constructor inflates the layout, registers
 * this view as the click listener for every key, then assigns pinKeywords from a layout attribute
 * so its setter fills the labels. onClick ignores presses until inputConnection is set. A press
 * commits the key's position in pinKeywords rather than its label, so a shuffled key string shows
 * shuffled labels while still sending position codes.
 */
package com.orange.omnis.topup.cynovo.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.orange.myorange.ocd.R

class PinKeyboard : LinearLayout, View.OnClickListener {
    var inputConnection: InputConnection? = null
    /**
     * The initializer writes the field directly without running the setter, so labels are only
     * filled once the constructor assigns the property after inflation.
     */
    var pinKeywords: String? = "0123456789--"
            set(pinKeywords) {
                var pinToDisplay = pinKeywords
                // Values that are null, empty or shorter than 12 characters are not stored; the
                // previously stored string is shown again instead.
                if (!pinKeywords.isNullOrEmpty() && pinKeywords.length >= 12) {
                    field = pinKeywords
                } else {
                    pinToDisplay = field
                }

                // Dashes are removed for display only; the stored value keeps them, so onClick
                // looks up positions in the string with dashes.
                pinToDisplay = pinToDisplay!!.replace("-", "")

                findViewById<TextView>(R.id.key_0).setText(pinToDisplay[0].toString())
                findViewById<TextView>(R.id.key_1).setText(pinToDisplay[1].toString())
                findViewById<TextView>(R.id.key_2).setText(pinToDisplay[2].toString())
                findViewById<TextView>(R.id.key_3).setText(pinToDisplay[3].toString())
                findViewById<TextView>(R.id.key_4).setText(pinToDisplay[4].toString())
                findViewById<TextView>(R.id.key_5).setText(pinToDisplay[5].toString())
                findViewById<TextView>(R.id.key_6).setText(pinToDisplay[6].toString())
                findViewById<TextView>(R.id.key_7).setText(pinToDisplay[7].toString())
                // key_8 gets no character; the stripped characters at positions 8 and 9 go to
                // key_9 and key_a.
                findViewById<TextView>(R.id.key_8).setText("")
                findViewById<TextView>(R.id.key_9).setText(pinToDisplay[8].toString())
                findViewById<TextView>(R.id.key_a).setText(pinToDisplay[9].toString())

                findViewById<TextView>(R.id.key_8).setEnabled(false)
            }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pin_keyboard, this, true)

        findViewById<TextView>(R.id.key_0).setOnClickListener(this)
        findViewById<TextView>(R.id.key_1).setOnClickListener(this)
        findViewById<TextView>(R.id.key_2).setOnClickListener(this)
        findViewById<TextView>(R.id.key_3).setOnClickListener(this)
        findViewById<TextView>(R.id.key_4).setOnClickListener(this)
        findViewById<TextView>(R.id.key_5).setOnClickListener(this)
        findViewById<TextView>(R.id.key_6).setOnClickListener(this)
        findViewById<TextView>(R.id.key_7).setOnClickListener(this)
        findViewById<TextView>(R.id.key_8).setOnClickListener(this)
        findViewById<TextView>(R.id.key_9).setOnClickListener(this)
        findViewById<TextView>(R.id.key_a).setOnClickListener(this)

        findViewById<ImageButton>(R.id.key_erase).setOnClickListener(this)

        // Load attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.layoutIds)
        val pinKeywords = a.getString(0)
        a.recycle()

        // A missing attribute becomes "", which the setter rejects, so the default key string is
        // used and its labels are shown.
        this.pinKeywords = if (pinKeywords != null) pinKeywords else ""
    }

    override fun onClick(v: View) {
        val ic = inputConnection ?: return

        val id = v.getId()

        if (id == R.id.key_erase) {
            // With no selection, one character before the cursor is deleted; otherwise the
            // selection is replaced with an empty string.
            if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                ic.deleteSurroundingText(1, 0)
            } else {
                ic.commitText("", 1)
            }
        } else {
            // The committed value is the label's position in the stored string, dashes included:
            // with "01234567--89", the key labelled "8" is found at index 10 and sends "a".
            val index = pinKeywords!!.indexOf((v as TextView).text.toString())
            val digitStr = when(index) {
                -1 -> ""
                10 -> "a"
                11 -> "b"
                else -> index.toString()
            }

            ic.commitText(digitStr, 1)
        }
    }
}
