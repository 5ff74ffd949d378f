package app.care.consumption.emergency.subscription

import androidx.lifecycle.LiveData
import app.care.plans.model.CareService
import app.core.ApiError
import com.orange.omnis.domain.Quantity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import w.p.b0_2
import w.p.t

class SubscriptionProcessViewModel(val careService: CareService) : b0_2() {

    enum class SubscriptionState { NOT_STARTED, ON_GOING, DONE, FAILED }

    /**
     * SubscriptionResultObserver moves this to DONE or FAILED once a result comes back.
     */
    val status = t<SubscriptionState>().apply { m(SubscriptionState.NOT_STARTED) }
    val statusData: LiveData<SubscriptionState> = status

    var consumptionPlan = t<ConsumptionPlan>()
    val consumptionPlanData: LiveData<ConsumptionPlan> = consumptionPlan

    val emergencyService = t<EmergencyService>()
    val emergencyServiceData: LiveData<EmergencyService> = emergencyService

    /**
     * Chained: fees derive from emergencyService, and totalPrice derives from those fees through
     * TotalPriceMapper, which also receives this view model.
     */
    val feesTotal: LiveData<Quantity> = w.n.a.i(emergencyServiceData, FeesTotalPriceMapper)
    val totalPrice: LiveData<Quantity> = w.n.a.i(feesTotal, TotalPriceMapper(this))

    val outcome = t<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

}
