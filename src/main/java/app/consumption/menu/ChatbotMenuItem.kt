/*
 * A side-menu action whose visibility and behaviour depend on a BaseAnalytics service looked up in
 * the application's Kodein container on every call. The item is visible when that service's
 * isTrackingEnabled result, passed through orFalse, is true. Running it copies the chosen
 * consumption plan's label, type and description into the service's user properties, then attaches
 * the calling context to it.
 */
package app.consumption.menu

import analytics.SideMenuItem
import analytics.base.BaseAnalytics
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.network.orFalse
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class ChatbotMenuItem : ActionMenuFeature(
    R.string.consumption_menu_chatbot,
    R.drawable.ic_chatbot,
    SideMenuItem.CHAT_SUPPORT.name
) {

    override fun isVisible(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // The cast requires the Application object to implement KodeinAware; otherwise it throws
        // ClassCastException.
        val kodein = (applicationContext as KodeinAware).kodein
        val kodeinDirect = kodein.direct
        val analytics: BaseAnalytics? = kodeinDirect.instanceOrNull<BaseAnalytics>()
        return analytics?.isTrackingEnabled().orFalse()
    }

    override fun execute(context: Context, arguments: Bundle) {
        val applicationContext = context.applicationContext
        val kodein = (applicationContext as KodeinAware).kodein
        val kodeinDirect = kodein.direct
        val chatbotAnalytics: BaseAnalytics? = kodeinDirect.instanceOrNull<BaseAnalytics>()
        val consumptionPlan = arguments.getParcelable<Parcelable>("consumptionPlan")
        // A missing key, or a Parcelable of another type, leaves the plan null.
        val currentConsumptionPlan = if (consumptionPlan is ConsumptionPlan) {
            consumptionPlan
        } else {
            null
        }

        // User properties are written only when both the service and the plan exist. attachContext
        // still runs without a plan.
        if (chatbotAnalytics != null && currentConsumptionPlan != null) {
            // A null label or description is sent as an empty string; for example, a plan with no
            // description sends "".
            chatbotAnalytics.setUserProperties(
                mapOf(
                    "CustomerPlan" to currentConsumptionPlan.label.orEmpty(),
                    "CustomerPlanType" to currentConsumptionPlan.type.name,
                    "CustomerPlanDescription" to currentConsumptionPlan.description.orEmpty()
                )
            )
        }

        chatbotAnalytics?.attachContext(context)
    }
}
