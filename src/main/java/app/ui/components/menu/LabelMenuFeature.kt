package app.ui.components.menu

import android.content.Context
import android.os.Bundle

/**
 * MenuFeature representing an item only displaying strings, no icon.
 */
abstract class LabelMenuFeature protected constructor() : MenuFeature(0, 0, "") {
  /**
   * Title and icon are 0 and the tag is empty. Subclasses supply their text here.
   */
  abstract fun getDescription(context: Context, arguments: Bundle): String
}
