package app.care.consumption.emergency.overview

import androidx.lifecycle.LiveData
import app.config.CareConfiguration
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import w.p.b0_2
import w.p.t

class EmergencyAvailabilityViewModel(val careConfiguration: CareConfiguration) : b0_2() {

    val consumptionPlan = t<ConsumptionPlan>()
    var consumptionPlanData: LiveData<ConsumptionPlan> = consumptionPlan

    val selectedIndex = t<Int>().apply { m(0) }
    val selectedIndexData: LiveData<Int> = selectedIndex

    /**
     * Derived from consumptionPlan through PlanToTypeMapper, which is handed this view model.
     */
    val availableServicesData: LiveData<AvailableServices> =
        w.n.a.i(consumptionPlan, PlanToTypeMapper(this))

    /**
     * NONE, like null, makes EmergencyPagerAdapter create no pages.
     */
    enum class AvailableServices { CREDITS, BUNDLES, CREDITS_AND_BUNDLES, NONE }
}
