package ui.ace

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.components.menu.TextMenuFeature

/**
 * A text row of the side menu or the support screen that opens a service catalog: its summary is
 * the catalog's name, which AceMenuDispatcher looks up among the loaded catalogs.
 */
class CatalogMenuItem(
    @StringRes nameRes: Int,
    @DrawableRes iconRes: Int,
    private val catalogName: String
) : TextMenuFeature(nameRes, iconRes, "ace_$catalogName") {
    override fun getSummary(context: Context, arguments: Bundle): String = catalogName
}
