/*
 * Declares how a screen shows a possibly null consumption plan, alone or with an emergency
 * service; implementations must be Serializable.
 */
package app.care.consumption.deeplink

import app.ui.base.BaseActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import java.io.Serializable

/**
 * Screen abstraction able to display a [ConsumptionPlan].
 */
internal interface ConsumptionPlanView : Serializable {
    fun showPlan(activity: BaseActivity, consumptionPlan: ConsumptionPlan?)
    /**
     * Unlike showPlan, this also needs a non-null service.
     */
    fun showPlanWithEmergency(activity: BaseActivity, consumptionPlan: ConsumptionPlan?, service: EmergencyService)
}
