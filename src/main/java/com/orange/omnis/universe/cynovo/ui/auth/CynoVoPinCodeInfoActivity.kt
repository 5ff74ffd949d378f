/*
 * Shows a static information screen about the PIN code, with its own title and layout and no
 * navigation buttons, and closes itself when the done button is tapped.
 */
package com.orange.omnis.universe.cynovo.ui.auth

import android.os.Bundle
import android.widget.Button
import app.cynovo.dashboard.CynoVoBaseActivity as MobileMoneyBaseActivity
import com.orange.myorange.ocd.R

class CynoVoPinCodeInfoActivity: MobileMoneyBaseActivity() {
    override fun onContentReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate so it is already in place while the base class's
        // onCreate runs.
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getScreenTitle(): String =
        getString(R.string.om_universe_screen_pin_code_info_title)
    override fun getLayoutResId(): Int? =
        R.layout.om_universe_layout_pin_code_info

    override fun setupViews() {
        findViewById<Button>(R.id.bt_om_pin_code_info_done).setOnClickListener {
            this@CynoVoPinCodeInfoActivity.finish()
        }
    }

    companion object {
        internal const val resultCode = 0
    }

}
