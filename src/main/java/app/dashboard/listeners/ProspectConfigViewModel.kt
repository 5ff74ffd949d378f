package app.dashboard.listeners

import androidx.lifecycle.ViewModel
import app.config.DashboardSettings
import com.orange.myorange.ocd.R

/**
 * Android view model to hold prospect mode state
 */
class ProspectConfigViewModel(omnisConfiguration: DashboardSettings) : ViewModel() {

    /**
     * The icon drawable resource for the prospect sheet.
     */
    val iconResId: Int

    /**
     * Init resource values from [DashboardSettings] configuration.
     */
    init {
        // Initialize from configuration and use default icon if not available.
        iconResId = (omnisConfiguration.prospectConfiguration.iconResId ?: R.drawable.il_prospect_default).toInt()
    }

}
