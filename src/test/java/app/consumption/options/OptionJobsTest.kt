package app.consumption.options

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppLauncher
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import app.config.DashboardSettings
import app.ui.base.TaskState
import app.user.UserSession
import care.consumption.viewmodel.ConsumptionOptionViewModel
import care.subscription.viewmodel.SubscriptionActionViewModel
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.domain.EmergencyServiceFee
import com.orange.omnis.universe.care.domain.Option
import eden.client.HeaderInterceptor
import eden.client.InterceptorRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServers
import java.util.concurrent.TimeUnit

/**
 * The view models behind browsing options (job 4), the option detail's choice (job 5), subscribing
 * (job 6) and the emergency request's fees (job 9), as the app's start builds them (its view-model
 * factory), against the stand-in self-care API.
 */
@RunWith(RobolectricTestRunner::class)
class OptionJobsTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    @Before
    fun setUp() {
        StandInServers.start()
    }

    @After
    fun tearDown() = AppLauncher.reset()

    private inline fun <reified T : ViewModel> viewModel(): T =
        kodein.direct.instance<ViewModelProvider.Factory>().create(T::class.java)

    private fun signIn(msisdn: String) {
        val router: InterceptorRouter = kodein.direct.instance(tag = "EdenAuthInterceptor")
        val settings: DashboardSettings = kodein.direct.instance()
        router[Uri.parse(settings.edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!] = HeaderInterceptor(mapOf("MSISDN" to msisdn))
        var done = false
        kodein.direct.instance<UserSession>().setLoggedUser(User(id = "CUST-$msisdn", mainMsisdn = msisdn)) { done = true }
        idleUntil { done }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun theLineIsOfferedTheOptionsItHasNotTakenByCategory() {
        signIn("069100001")
        val options = viewModel<CareOptionsViewModel>().apply { planId = "069100001" }
        options.categories.observeForever { }
        options.fetchOptions()
        idleUntil { options.state.value == TaskState.DONE }
        // data-1gb is already active on this line; the other standard option is left.
        assertEquals(listOf("100 minutes"), options.options.value!!.map { it.name })
        assertEquals(listOf("Calls"), options.categories.value)
    }

    @Test
    fun withoutALineNoOptionsAreAsked() {
        val options = viewModel<CareOptionsViewModel>()
        options.fetchOptions()
        assertEquals(TaskState.FAILED, options.state.value)
        assertEquals(R.id.error_care_options_object_not_found, options.error.value!!.key)
    }

    @Test
    fun blankCategoriesComeLast() {
        assertEquals(listOf("Calls", "Internet", ""), listOf("", "Internet", "Calls").sortedWith(CareOptionsViewModel.CategoryComparator()))
    }

    @Test
    fun onlyAPaidOptionOffersTheChoiceBetweenNowAndTheNextBill() {
        val detail = viewModel<ConsumptionOptionViewModel>()
        detail.consumptionPlanMutable.value = ConsumptionPlan(id = "069100002")
        detail.selectedOptionMutable.value = Option(id = "data-1gb", price = Quantity(5.0))
        assertTrue(detail.canSubscribe)
        detail.selectedOptionMutable.value = Option(id = "night-free", price = Quantity(0.0))
        assertFalse(detail.canSubscribe)
    }

    @Test
    fun anOptionIsSubscribedOnceOnTheLine() {
        signIn("069100002")
        val subscription = viewModel<SubscriptionActionViewModel>()
        subscription.subscriptionState.observeForever { }
        subscription.onPlanLoaded(ConsumptionPlan(id = "069100002"), Option(id = "voice-100", name = "100 minutes", price = Quantity(3.0), type = "voice"), true)
        subscription.subscribe()
        idleUntil { subscription.subscriptionState.value == TaskState.DONE }
        assertEquals(TaskState.DONE, subscription.subscriptionState.value)
        // Subscribing again is refused by the self-care API, whose message is shown.
        subscription.subscribe()
        idleUntil { subscription.subscriptionState.value == TaskState.FAILED }
        assertEquals("Option voice-100 is already active", subscription.error.value!!.label)
    }

    @Test
    fun withoutAPlanNothingIsSubscribed() {
        val subscription = viewModel<SubscriptionActionViewModel>()
        subscription.onOptionLoaded(Option(id = "voice-100", price = Quantity(3.0)))
        subscription.subscribe()
        assertEquals(TaskState.FAILED, subscription.subscriptionState.value)
        assertEquals(R.id.error_care_option_subscription, subscription.error.value!!.key)
    }

    @Test
    fun anEmergencyCreditShowsItsPricePlusItsFees() {
        val request = viewModel<SubscriptionProcessViewModel>()
        request.totalPrice.observeForever { }
        request.emergencyService.value = EmergencyService(id = "sos-credit-2", monthlyFee = Quantity(2.0, DomainUnit.EUR()),
            fees = listOf(EmergencyServiceFee("fee", Quantity(0.2, DomainUnit.EUR()))))
        assertEquals(0.2, request.feesTotal.value!!.value, 1e-9)
        assertEquals(2.2, request.totalPrice.value!!.value, 1e-9)
    }
}
