/*
 * Credit-type emergency services get the money icon; any other type, or a null service, gets the
 * data icon.
 */
package app.ui.bind

import app.care.plans.model.BalanceKind
import com.orange.myorange.ocd.R
import com.orange.omnis.ui.component.IconLayout
import com.orange.omnis.universe.care.domain.EmergencyService

fun IconLayout.bindServiceIcon(emergencyService: EmergencyService?) {
    setIconDrawable(when (emergencyService?.type) {
        BalanceKind.CREDIT -> R.drawable.ic_currency_money
        else -> R.drawable.ic_data
    })
}
