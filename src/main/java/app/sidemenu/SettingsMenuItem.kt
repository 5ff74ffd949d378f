/*
 * Side menu entry that opens the settings screen through startActivityForResult with request code
 * 1500.
 */
package app.sidemenu

import analytics.SideMenuItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.settings.SettingsActivity

class SettingsMenuItem : ConfigurableMenuItem(R.string.side_menu_settings, R.drawable.ic_settings, SideMenuItem.SETTINGS.name) {
    private val requestCode = 1500
    override fun getRequestCode() = requestCode
    /**
     * The arguments bundle is not copied into the intent.
     */
    override fun createIntent(context: Context, arguments: Bundle): Intent? {
        return Intent(context, SettingsActivity::class.java)
    }
}
