/*
 * Shows a modal no-connectivity message whose positive button opens the device settings and whose
 * negative button closes it. The presenter keeps the dialog it created.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.orange.myorange.ocd.R
import com.afollestad.materialdialogs.MaterialDialog

class NoConnectivityDialogPresenter {
    var dialog: MaterialDialog? = null

    fun showNoConnectivityDialog(context: Context) {
        // The dialog stays stored after the first call and this class never resets the field.
        // Later calls therefore show nothing, even after the user dismisses the dialog.
        if (dialog == null) {
            val dialog = MaterialDialog(context, com.afollestad.materialdialogs.ModalDialog)
            dialog.message(R.string.error_no_connectivity)
            dialog.positiveButton(R.string.error_no_connectivity_settings_btn) {
                // Android O and above open wireless settings. Older versions open the main
                // settings screen.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Settings.ACTION_WIRELESS_SETTINGS
                } else {
                    Settings.ACTION_SETTINGS
                }
                context.startActivity(Intent(action))
            }
            dialog.negativeButton(R.string.close) {
                dialog.dismiss()
            }
            dialog.show()
            this.dialog = dialog
        }
    }
}
