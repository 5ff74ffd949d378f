package app.ui.components.menu

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * MenuFeature representing a list of items selectable using a BottomSheetDialog.
 */
abstract class ListMenuFeature(
  @StringRes nameRes: Int, @DrawableRes iconRes: Int,
  featureTag: String, @StringRes @Suppress("MemberVisibilityCanBePrivate") @JvmField val bottomSheetTitleRes: Int
) : MenuFeature(nameRes, iconRes, featureTag) {
  /**
   * Create the items of the list.
   */
  abstract fun createSubItems(context: Context, arguments: Bundle): List<MenuFeature>
}
