/*
 * Provides a numeric PIN pad view that writes keystrokes into whatever InputConnection is assigned
 * to it. The key labels come from a keyword string, read at inflation from the first styleable
 * attribute or set later through setPinKeywords. A click looks the pressed label up in that same
 * string and commits the value for its position, while the erase key deletes. The key_8 button is
 * always blank and disabled, so ten labels fill the remaining ten keys.
 */
package com.orange.omnis.universe.cynovo.component

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.cynovo.dashboard.DashboardStyleables
import com.orange.myorange.ocd.R

/**
 * Custom keyboard (numpad) for PIN entry.
 */
@SuppressLint("ViewConstructor")
class PinKeyboard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Default of twelve characters; positions 10 and 11 map to the letters a and b in onClick, and
     * the dashes are dropped before keys are labelled.
     */
    private var pinKeywords = "0123456789--"

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.pin_keyboard, this, true)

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

        // A missing attribute yields an empty string, which setPinKeywords rejects, so the default
        // labels are kept.
        context.obtainStyledAttributes(attrs, DashboardStyleables.styleableIds).let { array ->
            val pinKeywords = array.getString(0) ?: ""
            array.recycle()
            setPinKeywords(pinKeywords)
        }
    }

    /**
     * While this is null, every key press is ignored.
     */
    var inputConnection: InputConnection? = null

    override fun onClick(view: View) {
        inputConnection?.also { ic ->
            val id = view.id
            if (id == R.id.key_erase) {
                // With no selection, the character before the cursor is deleted; otherwise,
                // committing an empty string replaces the selection.
                if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                    ic.deleteSurroundingText(1, 0)
                } else {
                    ic.commitText("", 1)
                }
            } else {
                // Position of the label in the full keyword string, dashes included. With the
                // default string, key_9 shows 8, which is found at index 8, so 8 is committed. A
                // label absent from the string gives -1 and commits nothing.
                val keyId = pinKeywords.indexOf((view as TextView).text.toString(), 0)
                ic.commitText(when (keyId) {
                    10 -> {
                        "a"
                    }
                    11 -> {
                        "b"
                    }
                    -1 -> {
                        ""
                    }
                    else -> {
                        keyId.toString()
                    }
                }, 1)
            }
        }
    }

    fun setPinKeywords(pinKeywords: String?) {
        var usablePinKeywords: String = this.pinKeywords
        // A null string or one shorter than twelve characters is ignored, and the current keywords
        // are used to relabel the keys instead.
        if (pinKeywords?.isNotEmpty() == true && pinKeywords.length >= 12) {
            usablePinKeywords = pinKeywords
            this.pinKeywords = pinKeywords
        }
        // Indices 0 to 9 of the dash-free string are read, so it needs at least ten non-dash
        // characters. With the default, key_9 gets 8 and key_a gets 9.
        usablePinKeywords = usablePinKeywords.replace("-", "")
        findViewById<TextView>(R.id.key_0).text = usablePinKeywords[0].toString()
        findViewById<TextView>(R.id.key_1).text = usablePinKeywords[1].toString()
        findViewById<TextView>(R.id.key_2).text = usablePinKeywords[2].toString()
        findViewById<TextView>(R.id.key_3).text = usablePinKeywords[3].toString()
        findViewById<TextView>(R.id.key_4).text = usablePinKeywords[4].toString()
        findViewById<TextView>(R.id.key_5).text = usablePinKeywords[5].toString()
        findViewById<TextView>(R.id.key_6).text = usablePinKeywords[6].toString()
        findViewById<TextView>(R.id.key_7).text = usablePinKeywords[7].toString()
        // key_8 gets no label and is disabled below, so its slot is skipped and index 8 goes to
        // key_9.
        findViewById<TextView>(R.id.key_8).text = ""
        findViewById<TextView>(R.id.key_9).text = usablePinKeywords[8].toString()
        findViewById<TextView>(R.id.key_a).text = usablePinKeywords[9].toString()
        findViewById<TextView>(R.id.key_8).isEnabled = false
    }
}
