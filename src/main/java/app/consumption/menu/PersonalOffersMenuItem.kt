/*
 * A side-menu entry that opens ConsumptionOptionsActivity filtered to personal offers, for the
 * plan found under the "consumptionPlan" argument.
 */
package app.consumption.menu

import analytics.SideMenuItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.components.menu.IntentMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity
import app.care.plans.model.OfferCategory

class PersonalOffersMenuItem : IntentMenuFeature(
    R.string.consumption_menu_personal_offers,
    R.drawable.ic_personal_offers,
    SideMenuItem.PERSONAL_OFFERS.name
) {

    override fun createIntent(context: Context, arguments: Bundle): Intent? {
        val consumptionPlan = arguments.getParcelable<Parcelable>("consumptionPlan")
        // When the argument is absent or not a ConsumptionPlan, null is passed on as the plan
        // rather than cancelling the intent.
        val currentConsumptionPlan = if (consumptionPlan is ConsumptionPlan) {
            consumptionPlan
        } else {
            null
        }

        return ConsumptionOptionsActivity.IntentFactory.createIntent(
            context = context,
            plan = currentConsumptionPlan,
            filter = OfferCategory.PERSONAL_OFFERS
        )
    }
}
