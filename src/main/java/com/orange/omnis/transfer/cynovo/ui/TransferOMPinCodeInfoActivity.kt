/*
 * Shows PIN code information without navigation buttons. Its only action is the button wired in
 * bindBalance, which closes the screen with finish; onContinue does nothing.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.os.Bundle
import android.widget.Button

import com.orange.myorange.ocd.R

class TransferOMPinCodeInfoActivity : TransferOMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_pin_code_info

    override fun getTitleText(): String = getString(R.string.consumption_transfer_om_pin_code_info_title)

    override fun onContinue() {
    }

    override fun bindBalance() {
        findViewById<Button>(R.id.bt_transfer_om_pin_code_info_got_it).setOnClickListener { finish() }
    }
}
