/*
 * Holds the consumption plan and the selected index for the emergency overview, and derives from
 * the plan which emergency service kinds are available.
 */
package app.care.consumption.emergency.overview

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import app.config.CareConfiguration
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class EmergencyAvailabilityViewModel(val careConfiguration: CareConfiguration) : ViewModel() {

    val consumptionPlan = MutableLiveData<ConsumptionPlan>()
    var consumptionPlanData: LiveData<ConsumptionPlan> = consumptionPlan

    /**
     * Starts at 0, so observers get an index before any selection is made.
     */
    val selectedIndex = MutableLiveData<Int>().apply { value = 0 }
    val selectedIndexData: LiveData<Int> = selectedIndex

    /**
     * Derived from consumptionPlan through AvailableServicesMapper, which is handed this view model.
     */
    val availableServicesData: LiveData<AvailableServices> =
        consumptionPlan.map { AvailableServicesMapper(this).apply(it) as AvailableServices }

    /**
     * EmergencyPagerAdapter builds one page for CREDITS or BUNDLES, two pages for
     * CREDITS_AND_BUNDLES and none for NONE.
     */
    enum class AvailableServices { CREDITS, BUNDLES, CREDITS_AND_BUNDLES, NONE }
}
