package app.ui.components.menu

import android.content.Context
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog

abstract class DialogMenuFeature protected constructor() : MenuFeature(0, 0, "") {
  /**
   * Receives the MaterialDialog instance with context and arguments. Title, icon and tag are unset here.
   */
  abstract fun perform(context: Context, sheetDialog: MaterialDialog, arguments: Bundle)
}
