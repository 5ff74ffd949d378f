package app.ui.components.menu

import android.content.Context
import android.os.Bundle

/**
 * MenuFeature representing an item displaying a title and a summary preceded by an icon.
 */
abstract class StringMenuFeature protected constructor() : MenuFeature(0, 0, "") {
  /**
   * Title and icon are 0 and the tag is empty, so subclasses provide their text through this
   * method.
   */
  abstract fun getSubtitle(context: Context, arguments: Bundle): String
}
