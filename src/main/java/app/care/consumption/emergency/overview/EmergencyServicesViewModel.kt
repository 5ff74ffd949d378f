package app.care.consumption.emergency.overview

import androidx.lifecycle.LiveData
import app.care.plans.model.CareService
import app.core.ApiError
import com.orange.omnis.universe.care.domain.EmergencyService
import w.p.b0_2
import w.p.t

class EmergencyServicesViewModel(val careService: CareService) : b0_2() {

    /**
     * Starts as LOADING; EmergencyLoadObserver switches it to LOADED whether the load succeeds or
     * fails.
     */
    val loadState = t<LoadState>().apply { m(LoadState.LOADING) }
    val loadStateData: LiveData<LoadState> = loadState

    val emergencyServices = t<List<EmergencyService>>()
    val emergencyServicesData: LiveData<List<EmergencyService>> = emergencyServices

    val outcome = t<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

    enum class LoadState { LOADING, LOADED }
}
