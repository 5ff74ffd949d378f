package app.ui.components.menu

import android.content.Context
import android.os.Bundle
import e.a.a.e_2

abstract class DialogMenuFeature protected constructor() : MenuFeature(0, 0, "") {
  /**
   * Receives the e_2 instance with context and arguments. Title, icon and tag are unset here.
   */
  abstract fun perform(context: Context, sheetDialog: e_2, arguments: Bundle)
}
