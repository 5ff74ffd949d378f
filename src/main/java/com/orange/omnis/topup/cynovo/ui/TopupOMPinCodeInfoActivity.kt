/*
 * Static information screen about the PIN code; its only action is the done button, which closes
 * it through finishScreen.
 */
package com.orange.omnis.topup.cynovo.ui

import android.os.Bundle
import android.widget.Button
import com.orange.myorange.ocd.R

import app.topup.om.ui.TopupOMBaseActivity

class TopupOMPinCodeInfoActivity : TopupOMBaseActivity() {

    override fun getContentLayoutRes() = R.layout.topup_om_layout_pin_code_info

    override fun getScreenTitle() = getString(R.string.consumption_topup_om_pin_code_info_title)!!

    override fun bindViews() {}

    override fun setupListeners() {
        findViewById<Button>(R.id.bt_topup_om_pin_code_info_done).setOnClickListener { finishScreen() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place during the base class setup.
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

}
