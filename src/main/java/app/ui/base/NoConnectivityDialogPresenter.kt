package app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.orange.myorange.ocd.R
import e.a.a.e_2

class NoConnectivityDialogPresenter {
    var dialog: e_2? = null

    fun showNoConnectivityDialog(context: Context) {
        // Once a dialog has been stored, later calls do nothing.
        if (dialog == null) {
            val dialog = e_2(context, e.a.a.a.a)
            dialog.d(R.string.error_no_connectivity)
            dialog.f(R.string.error_no_connectivity_settings_btn) {
                // From API 26 the button opens wireless settings; earlier versions open the
                // general settings screen.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Settings.ACTION_WIRELESS_SETTINGS
                } else {
                    Settings.ACTION_SETTINGS
                }
                context.startActivity(Intent(action))
            }
            dialog.e(R.string.close) {
                dialog.dismiss()
            }
            dialog.show()
            this.dialog = dialog
        }
    }
}
