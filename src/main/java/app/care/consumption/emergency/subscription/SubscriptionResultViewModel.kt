package app.care.consumption.emergency.subscription

import androidx.lifecycle.LiveData
import app.core.ApiError
import com.orange.omnis.universe.care.domain.EmergencyService
import w.p.b0_2
import w.p.t
import java.util.Calendar

class SubscriptionResultViewModel : b0_2() {

    val emergencyService = t<EmergencyService>()
    val emergencyServiceData: LiveData<EmergencyService> = emergencyService

    val confirmed = t<Boolean>().apply { m(false) }
    val confirmedData: LiveData<Boolean> = confirmed

    /**
     * Captured once when the view model is created, not when the result arrives.
     */
    val creationDate = Calendar.getInstance().time

    val outcome = t<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

}
