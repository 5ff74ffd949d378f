/*
 * Side menu entry that opens the support screen.
 */
package app.sidemenu

import analytics.SideMenuItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.components.menu.IntentMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.support.SupportActivity

class SupportMenuItem : IntentMenuFeature(R.string.side_menu_support, R.drawable.ic_help, SideMenuItem.SUPPORT.name) {
    /**
     * Builds an explicit intent for SupportActivity. The arguments bundle is not passed along.
     */
    override fun createIntent(context: Context, arguments: Bundle): Intent? {
        return Intent(context, SupportActivity::class.java)
    }
}
