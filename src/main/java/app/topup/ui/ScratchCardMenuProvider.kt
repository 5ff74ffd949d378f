/*
 * Supplies the scratch-card recharge entry for a menu. The entry is offered for every consumption
 * plan. When tapped, it logs an analytics event and opens the account selection screen for that
 * plan.
 */
package app.topup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.topup.TopupRechargeMethodEvent
import app.ui.components.menu.IntentMenuFeature
import app.ui.components.menu.MenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.topup.ui.TopupSelectAccountActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class ScratchCardMenuProvider : RechargeMethod {

    /**
     * The plan is not checked, so the entry shows for any plan.
     */
    override fun isAvailableFor(consumptionPlan: ConsumptionPlan) = true

    override fun createItem(context: Context, consumptionPlan: ConsumptionPlan): MenuFeature {
        return ScratchCardMenuItem(consumptionPlan)
    }

    class ScratchCardMenuItem(val consumptionPlan: ConsumptionPlan) : IntentMenuFeature(
        R.string.consumption_topup_menu_recharge_item_scratch_card, R.drawable.ic_scratchcard, "topupscratchcard") {

        override fun createIntent(context: Context, arguments: Bundle): Intent? {
            // The application context must implement KodeinAware, or this cast throws. A missing
            // tracker only skips the event; the intent is still returned.
            val kodein = (context.applicationContext as KodeinAware).kodein
            kodein.direct.instanceOrNull<AnalyticsTracker>()?.logEvent(TopupRechargeMethodEvent("topupscratchcard"))
            return TopupSelectAccountActivity.buildIntent(context, consumptionPlan)
        }
    }
}
