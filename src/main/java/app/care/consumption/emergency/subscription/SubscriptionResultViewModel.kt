/*
 * Holds what the subscription result screen shows: the subscribed emergency service, any error
 * outcome and a confirmed flag that starts false and is flipped by SubscriptionToggleAction.
 */
package app.care.consumption.emergency.subscription

import androidx.lifecycle.LiveData
import app.core.ApiError
import com.orange.omnis.universe.care.domain.EmergencyService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Calendar

class SubscriptionResultViewModel : ViewModel() {

    val emergencyService = MutableLiveData<EmergencyService>()
    val emergencyServiceData: LiveData<EmergencyService> = emergencyService

    val confirmed = MutableLiveData<Boolean>().apply { value = false }
    val confirmedData: LiveData<Boolean> = confirmed

    /**
     * Captured once when the view model is created, so it stays the same across activity
     * recreation.
     */
    val creationDate = Calendar.getInstance().time

    val outcome = MutableLiveData<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

}
