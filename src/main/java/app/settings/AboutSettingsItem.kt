/*
 * Settings menu entry that opens AboutActivity. The label, the icon and the SideMenuItem name are
 * passed to IntentMenuFeature.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.SideMenuItem
import app.ui.components.menu.IntentMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.settings.about.AboutActivity

class AboutSettingsItem : IntentMenuFeature(
    R.string.settings_about_menu,
    R.drawable.ic_info,
    SideMenuItem.ABOUT.name
) {
    /**
     * The arguments bundle is ignored, and the result is never null.
     */
    override fun createIntent(context: Context, arguments: Bundle): Intent? {
        return Intent(context, AboutActivity::class.java)
    }
}
