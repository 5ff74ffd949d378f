/*
 * A side-menu action that asks a Kodein-provided ConsumptionPlanView, imported here as
 * SosServiceLauncher, to show the current consumption plan. If no launcher is bound, the action
 * does nothing.
 */
package app.consumption.menu

import analytics.SideMenuItem
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.care.consumption.deeplink.ConsumptionPlanView as SosServiceLauncher
import app.ui.base.BaseActivity
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

class SosMenuItem : ActionMenuFeature(
    R.string.consumption_menu_sos_services,
    R.drawable.ic_sos_services,
    SideMenuItem.EMERGENCY_SERVICES.name
) {

    override fun execute(context: Context, arguments: Bundle) {
        val applicationContext = context.applicationContext
        // The cast throws ClassCastException if the Application is not KodeinAware.
        val kodein = (applicationContext as KodeinAware).kodein
        val kodeinDirect = kodein.direct
        val sosServiceLauncher: SosServiceLauncher? =
            kodeinDirect.instanceOrNull<SosServiceLauncher>()

        val consumptionPlan = arguments.getParcelable<Parcelable>("consumptionPlan")
        val currentConsumptionPlan = if (consumptionPlan is ConsumptionPlan) {
            consumptionPlan
        } else {
            null
        }

        // The safe call skips the whole call, including the BaseActivity cast, when no launcher is
        // bound. Otherwise the context must be a BaseActivity. The plan may be null.
        sosServiceLauncher?.showPlan(context as BaseActivity, currentConsumptionPlan)
    }
}
