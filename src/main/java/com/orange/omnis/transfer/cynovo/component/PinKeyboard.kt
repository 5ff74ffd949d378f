/*
 * On-screen PIN pad that types straight into whatever InputConnection is attached to it. Key
 * labels come from a keyword string, taken from a styled attribute or from setPinKeywords. onClick
 * maps a pressed label back to its position in that string, so shuffled keywords show shuffled
 * labels but still commit positions. Inflation must come before setPinKeywords because that method
 * looks up the key views.
 */
package com.orange.omnis.transfer.cynovo.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.transfer.om.ui.TransferOMStyleables
import com.orange.myorange.ocd.R

class PinKeyboard(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Twelve-character map in which each character's position is the value its key commits; dashes
     * fill the last two positions and are removed from the labels.
     */
    private var pinKeywords: String = "0123456789--"

    /**
     * Receives every key press; while it is null, clicks do nothing.
     */
    var inputConnection: InputConnection? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pin_keyboard, this, true)

        var typedArray = context.obtainStyledAttributes(attrs, TransferOMStyleables.attributeIds)
        // A missing attribute gives an empty string, which setPinKeywords rejects, so the default
        // keywords stay.
        val keywords = typedArray.getString(0) ?: ""
        typedArray.recycle()
        setPinKeywords(keywords)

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
    }

    override fun onClick(view: View) {
        inputConnection?.let {
            // With nothing selected, erase deletes one character before the cursor; otherwise it
            // replaces the selection with an empty string. The return then leaves onClick without
            // committing anything else.
            val value = if (view.id == R.id.key_erase) {
                val text = it.getSelectedText(0)
                if (TextUtils.isEmpty(text)) {
                    it.deleteSurroundingText(1, 0)
                } else {
                    it.commitText("", 1)
                }
                return
            } else {
                (view as TextView).text.toString()
            }

            // The label is looked up in the full string, dashes included; with "5012346789--",
            // label 5 gives index 0 and commits "0".
            val index = pinKeywords.indexOf(value)
            val text = when(index) {
                -1 -> ""
                10 -> "a"
                11 -> "b"
                else -> index.toString()
            }
            it.commitText(text, 1)
        }
    }

    /**
     * After dashes are removed, characters 0-7 label key_0 to key_7, key_8 is blanked and
     * disabled, and characters 8 and 9 go to key_9 and key_a. The default keywords therefore show
     * 8 on key_9 and 9 on key_a.
     */
    fun setPinKeywords(keywords: String?) {
        // A null string, or one under twelve characters, is ignored and the current keywords are
        // reused; only an accepted string replaces pinKeywords.
        val newKeywords = if (keywords.isNullOrEmpty() || keywords.length < 12) {
            this.pinKeywords
        } else {
            pinKeywords = keywords
            keywords
        }.replace("-","")

        (findViewById<TextView>(R.id.key_0)).text = newKeywords[0].toString()
        (findViewById<TextView>(R.id.key_1)).text = newKeywords[1].toString()
        (findViewById<TextView>(R.id.key_2)).text = newKeywords[2].toString()
        (findViewById<TextView>(R.id.key_3)).text = newKeywords[3].toString()
        (findViewById<TextView>(R.id.key_4)).text = newKeywords[4].toString()
        (findViewById<TextView>(R.id.key_5)).text = newKeywords[5].toString()
        (findViewById<TextView>(R.id.key_6)).text = newKeywords[6].toString()
        (findViewById<TextView>(R.id.key_7)).text = newKeywords[7].toString()
        (findViewById<TextView>(R.id.key_8)).text = ""
        (findViewById<TextView>(R.id.key_9)).text = newKeywords[8].toString()
        (findViewById<TextView>(R.id.key_a)).text = newKeywords[9].toString()

        (findViewById<TextView>(R.id.key_8)).isEnabled = false
    }
}
