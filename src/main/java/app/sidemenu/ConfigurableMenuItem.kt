package app.sidemenu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.components.menu.MenuFeature

/**
 * Base class for the side menu item with custom action
 */
abstract class ConfigurableMenuItem(nameRes: Int, iconRes: Int, featureTag: String)
    : MenuFeature(nameRes, iconRes, featureTag) {
    /**
     * Request code passed to startActivityForResult
     */
    abstract fun getRequestCode():Int

    /**
     * Create intent which will be opened on click to the side menu item
     */
    abstract fun createIntent(context: Context, arguments: Bundle): Intent?
}
