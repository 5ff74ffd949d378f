/*
 * Offers credit transfer as a recharge method for prepaid and hybrid plans. For those plans the
 * factory builds a menu item that holds the plan. When the item's intent is created, it logs an
 * analytics event and opens the balance-validity screen with the plan attached.
 */
package app.credittransfer.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.topup.TopupRechargeMethodEvent
import app.credittransfer.base.CreditTransferBaseActivity
import app.topup.ui.RechargeMethod
import app.ui.components.menu.IntentMenuFeature
import app.ui.components.menu.MenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.credittransfer.ui.CreditTransferBalanceValidityActivity
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class CreditTransferMenuFactory : RechargeMethod {
    /**
     * Every other plan type gives false, so no credit-transfer item is offered for it.
     */
    override fun isAvailableFor(consumptionPlan: ConsumptionPlan): Boolean =
        consumptionPlan.type == Plan.PlanType.PREPAID || consumptionPlan.type == Plan.PlanType.HYBRID


    override fun createItem(context: Context, consumptionPlan: ConsumptionPlan): MenuFeature {
        return CreditTransferMenuItem(consumptionPlan)
    }

    class CreditTransferMenuItem(val consumptionPlan: ConsumptionPlan) :
        IntentMenuFeature(
            R.string.consumption_credit_transfer_menu_item_title,
            R.drawable.ic_transfers,
            "credittransfer"
        ) {
        /**
         * The application context must implement KodeinAware or the cast throws; a missing
         * AnalyticsTracker binding only skips the event.
         */
        override fun createIntent(context: Context, arguments: Bundle): Intent {

            (context.applicationContext as KodeinAware).kodein.direct.instanceOrNull<AnalyticsTracker>()?.logEvent(
                TopupRechargeMethodEvent("credittransfer")
            )

            return Intent(context, CreditTransferBalanceValidityActivity::class.java).also {
                // CreditTransferBaseActivity.readExtras reads this key, and
                // startCreditTransferScreen passes the plan on to each later screen.
                it.putExtra(
                    CreditTransferBaseActivity.KEY_CONSUMPTION_PLAN,
                    consumptionPlan
                )
            }
        }
    }
}
