package app.ui.components.menu

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * MenuFeature representing an item displaying a title and a summary preceded by an icon.
 */
abstract class TextMenuFeature(
    @StringRes nameRes: Int,
    @DrawableRes iconRes: Int,
    featureTag: String
) : MenuFeature(nameRes, iconRes, featureTag) {
    /**
     * Builds the summary text from the context and the arguments bundle supplied by the caller.
     */
    abstract fun getSummary(context: Context, arguments: Bundle): String
}
