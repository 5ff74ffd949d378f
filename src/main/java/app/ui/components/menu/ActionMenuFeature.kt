package app.ui.components.menu

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * MenuFeature displaying a title and a summary preceded by an icon, starting an action on
 * selection.
 */
abstract class ActionMenuFeature(
    @StringRes nameRes: Int,
    @DrawableRes iconRes: Int,
    featureTag: String
) : MenuFeature(nameRes, iconRes, featureTag) {
    /**
     * Runs the feature's action on selection, using the context and arguments bundle supplied by
     * the caller.
     */
    abstract fun execute(context: Context, arguments: Bundle)
}
