/*
 * Dialog callback, usable wherever a (MaterialDialog) -> Unit is expected, that recreates the
 * settings activity and ignores the dialog it receives.
 */
package app.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.omnis.main.ui.settings.SettingsActivity

class SettingsRecreateAction(private val activity: SettingsActivity) : (MaterialDialog)-> Unit{
    override fun invoke(dialog: MaterialDialog) {
        activity.recreate()
    }
}
