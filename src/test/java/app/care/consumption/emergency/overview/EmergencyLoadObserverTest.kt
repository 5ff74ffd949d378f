package app.care.consumption.emergency.overview

import app.care.plans.model.BalanceKind
import app.care.plans.model.FakeCareService
import app.core.ApiError
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.EmergencyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Emergency services: what a tab shows after the services of a kind are loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmergencyLoadObserverTest {

    private val service = FakeCareService()
    private val viewModel = EmergencyServicesViewModel(service)

    @Test
    fun loadedServicesAreShown() {
        service.emergencyAnswer = Result.success(listOf(EmergencyService(id = "c1", type = BalanceKind.CREDIT)))
        viewModel.careService.loadEmergencyServiceList("0700000001", BalanceKind.CREDIT, EmergencyLoadObserver(viewModel))

        assertEquals(EmergencyServicesViewModel.LoadState.LOADED, viewModel.loadState.value)
        assertEquals("c1", viewModel.emergencyServices.value!!.single().id)
        assertNull(viewModel.outcome.value)
    }

    @Test
    fun unauthorizedLineGetsTheEmergencySpecificError() {
        service.emergencyAnswer = Result.failure(ApiError(R.id.error_unauthorized_user))
        viewModel.careService.loadEmergencyServiceList("0700000001", BalanceKind.DATA, EmergencyLoadObserver(viewModel))

        assertEquals(EmergencyServicesViewModel.LoadState.LOADED, viewModel.loadState.value)
        assertNull(viewModel.emergencyServices.value)
        assertEquals(R.id.error_care_emergency_unauthorized_user, viewModel.outcome.value!!.key)
    }
}
