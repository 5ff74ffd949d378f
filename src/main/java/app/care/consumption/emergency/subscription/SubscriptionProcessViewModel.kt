/*
 * Holds the state of subscribing to an emergency service: status starts at NOT_STARTED, and
 * SubscriptionResultObserver moves it to DONE or FAILED. Setting emergencyService drives a chain
 * of derived values: the fee total comes first, and a total price is built from it.
 */
package app.care.consumption.emergency.subscription

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import app.care.plans.model.CareService
import app.core.ApiError
import com.orange.omnis.domain.Quantity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class SubscriptionProcessViewModel(val careService: CareService) : ViewModel() {

    enum class SubscriptionState { NOT_STARTED, ON_GOING, DONE, FAILED }

    val status = MutableLiveData<SubscriptionState>().apply { value = SubscriptionState.NOT_STARTED }
    val statusData: LiveData<SubscriptionState> = status

    var consumptionPlan = MutableLiveData<ConsumptionPlan>()
    val consumptionPlanData: LiveData<ConsumptionPlan> = consumptionPlan

    val emergencyService = MutableLiveData<EmergencyService>()
    val emergencyServiceData: LiveData<EmergencyService> = emergencyService

    val feesTotal: LiveData<Quantity?> = emergencyServiceData.map { TotalFeeCalculator.INSTANCE.apply(it) as Quantity? }
    /**
     * Each emission of feesTotal creates a new FeeAdditionMapper handed this view model. Like
     * feesTotal, it is only recomputed while it has an active observer.
     */
    val totalPrice: LiveData<Quantity?> = feesTotal.map { FeeAdditionMapper(this).apply(it) as Quantity? }

    val outcome = MutableLiveData<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

}
