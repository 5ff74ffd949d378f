package app.ui.components.menu

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * enabled starts false and isAvailable defaults to true. Subclasses must define onClick.
 */
abstract class MessagingItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val category: ContactChannel?
) {
    open fun isAvailable(context: Context): Boolean = true

    var enabled: Boolean = false

    abstract fun onClick(context: Context)

    /** Closes what the item shows over the screen when the screen closes its dialogs; an item that shows nothing has nothing to close. */
    open fun dismiss() {}
}
