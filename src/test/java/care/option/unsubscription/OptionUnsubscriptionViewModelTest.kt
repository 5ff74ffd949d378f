/*
 * Checks the confirm step of OptionUnsubscriptionViewModel against FakeCareService, which records
 * each call as a line of text and answers with whatever unitAnswer a test sets. Every test starts
 * from a view model whose plan and option LiveData are filled in its initializer. A test changes
 * only the piece it needs, calls unsubscribe, then reads state and error.
 */
package care.option.unsubscription

import app.care.plans.model.FakeCareService
import app.core.ApiError
import app.ui.base.TaskState
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.Option
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Unsubscribing from an option: the rules of the confirm step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OptionUnsubscriptionViewModelTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a fresh
     * fake and view model.
     */
    private val service = FakeCareService()
    private val viewModel = OptionUnsubscriptionViewModel(service).apply {
        planData.value = ConsumptionPlan(id = "0700000001")
        optionData.value = Option(id = "night", name = "Night data")
    }

    @Test
    fun confirmedUnsubscriptionGoesToTheServiceForThePlanAndOption() {
        viewModel.unsubscribe()
        // The recorded call joins the plan id and the option id, so the exact pair that reaches
        // the service is checked.
        assertEquals(listOf("unsubscribeOption 0700000001 night"), service.calls)
        assertEquals(TaskState.DONE, viewModel.state.value)
        assertNull(viewModel.error.value)
    }

    @Test
    fun refusedUnsubscriptionReportsTheUnsubscriptionError() {
        service.unitAnswer = Result.failure(ApiError(R.id.error_unknown))
        viewModel.unsubscribe()
        assertEquals(TaskState.FAILED, viewModel.state.value)
        // The service's own error key is not passed through: the view model reports its
        // unsubscription error key instead.
        assertEquals(R.id.error_care_option_unsubscription, viewModel.error.value!!.key)
    }

    @Test
    fun withoutAnOptionNothingIsSent() {
        viewModel.optionData.value = null
        // With a null option the task fails and the service is never called.
        viewModel.unsubscribe()
        assertTrue(service.calls.isEmpty())
        assertEquals(TaskState.FAILED, viewModel.state.value)
    }
}
