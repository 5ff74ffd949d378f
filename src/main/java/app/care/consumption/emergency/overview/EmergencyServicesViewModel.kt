/*
 * Holds the state of loading emergency services: loadState starts at LOADING, and
 * EmergencyLoadObserver moves it to LOADED and then fills emergencyServices on success or outcome
 * on failure. Each mutable field has a read-only LiveData view for observers.
 */
package app.care.consumption.emergency.overview

import androidx.lifecycle.LiveData
import app.care.plans.model.CareService
import app.core.ApiError
import com.orange.omnis.universe.care.domain.EmergencyService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class EmergencyServicesViewModel(val careService: CareService) : ViewModel() {

    val loadState = MutableLiveData<LoadState>().apply { value = LoadState.LOADING }
    val loadStateData: LiveData<LoadState> = loadState

    val emergencyServices = MutableLiveData<List<EmergencyService>>()
    val emergencyServicesData: LiveData<List<EmergencyService>> = emergencyServices

    val outcome = MutableLiveData<ApiError>()
    val outcomeData: LiveData<ApiError> = outcome

    enum class LoadState { LOADING, LOADED }
}
