/*
 * Writes the outcome of an emergency-services load into EmergencyServicesViewModel: loading is
 * marked finished whether or not it failed, and the list is filled on success or the mapped error
 * on failure.
 */
package app.care.consumption.emergency.overview

import app.network.errorOrNull
import app.network.setValueOnMain
import com.orange.omnis.universe.care.domain.EmergencyService

class EmergencyLoadObserver(
    private val viewModel: EmergencyServicesViewModel
) : (Result<List<EmergencyService>>) -> Unit {

    override fun invoke(result: Result<List<EmergencyService>>) {
        viewModel.loadState.setValueOnMain(EmergencyServicesViewModel.LoadState.LOADED)
        viewModel.emergencyServices.setValueOnMain(result.getOrNull())
        viewModel.outcome.setValueOnMain(result.errorOrNull()?.map(ErrorCodeMapper))

    }
}
