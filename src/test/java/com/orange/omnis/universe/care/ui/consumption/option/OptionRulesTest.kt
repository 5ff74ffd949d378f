/*
 * Checks the rules for browsing options, choosing a paid or free option and subscribing, using
 * view models that the app's dependency container builds through its ViewModelProvider.Factory.
 * The servers start before each test and AppLauncher.reset runs after it. For the tests that need
 * a line, signIn first makes requests to the configured API host carry the line's MSISDN header,
 * then stores the user and waits for the session callback. After that, each test drives one view
 * model and reads the results from its LiveData.
 */
package com.orange.omnis.universe.care.ui.consumption.option

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppLauncher
import app.auth.SignInSupport.waitFor
import app.config.DashboardSettings
import app.consumption.options.CareOptionsViewModel
import app.ui.base.TaskState
import app.user.UserSession
import care.consumption.viewmodel.ConsumptionOptionViewModel
import care.subscription.viewmodel.SubscriptionActionViewModel
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.Quantity
import com.orange.omnis.domain.user.User
import com.orange.omnis.universe.care.domain.ConsumptionPlan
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
import standin.StandInServers

/**
 * The rules behind browsing options, the option detail's choice and subscribing
 * that the screen tests (CareScreensTest) don't take, through the view models as the app's
 * start builds them (its view-model factory), against the stand-in self-care API.
 */
@RunWith(RobolectricTestRunner::class)
class OptionRulesTest {

    /**
     * A getter, not a stored value, so each access reads the container of the application that
     * Robolectric built for the current test.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    @Before
    fun setUp() {
        StandInServers.start()
    }

    @After
    fun tearDown() = AppLauncher.reset()

    /**
     * The reified type passes T's class straight to the factory, bypassing any ViewModelStore, so
     * each call returns a new instance.
     */
    private inline fun <reified T : ViewModel> viewModel(): T =
        kodein.direct.instance<ViewModelProvider.Factory>().create(T::class.java)

    private fun signIn(msisdn: String) {
        val router: InterceptorRouter = kodein.direct.instance(tag = "EdenAuthInterceptor")
        val settings: DashboardSettings = kodein.direct.instance()
        // The interceptor is keyed by the host of the configured endpoint URL, so requests to that
        // host carry the number as the MSISDN header; the !! fails the test at once if there is no
        // client configuration or the URL has no host.
        router[Uri.parse(settings.edenConfiguration.httpClientConfiguration!!.endpointUrl).host!!] = HeaderInterceptor(mapOf("MSISDN" to msisdn))
        var done = false
        // The session reports completion through a callback, and waitFor polls the flag so the
        // user is set before any fetch starts.
        kodein.direct.instance<UserSession>().setLoggedUser(User(id = "CUST-$msisdn", mainMsisdn = msisdn)) { done = true }
        waitFor { done }
    }

    @Test
    fun theLineIsOfferedTheOptionsItHasNotTakenByCategory() {
        signIn("069100001")
        // The number given to signIn is also the plan id, so the fetch asks for the same line's
        // options.
        val options = viewModel<CareOptionsViewModel>().apply { planId = "069100001" }
        // An empty observer keeps categories active during the fetch, so a LiveData that updates
        // only while observed still holds a value for the last assertion.
        options.categories.observeForever { }
        options.fetchOptions()
        waitFor { options.state.value == TaskState.DONE }
        // data-1gb is already active on this line; the other standard option is left.
        assertEquals(listOf("100 minutes"), options.options.value!!.map { it.name })
        assertEquals(listOf("Calls"), options.categories.value)
    }

    @Test
    fun withoutALineNoOptionsAreAsked() {
        // No sign-in and no planId are set here.
        val options = viewModel<CareOptionsViewModel>()
        options.fetchOptions()
        // Read right after the call without waiting, so the failure is set synchronously, before
        // any request.
        assertEquals(TaskState.FAILED, options.state.value)
        assertEquals(R.id.error_care_options_object_not_found, options.error.value!!.key)
    }

    @Test
    fun blankCategoriesComeLast() {
        // In this example the input "", "Internet", "Calls" comes out as "Calls", "Internet", "":
        // the two names are alphabetical and the blank one is last.
        assertEquals(listOf("Calls", "Internet", ""), listOf("", "Internet", "Calls").sortedWith(CareOptionsViewModel.CategoryComparator()))
    }

    @Test
    fun onlyAPaidOptionOffersTheChoiceBetweenNowAndTheNextBill() {
        val detail = viewModel<ConsumptionOptionViewModel>()
        // The LiveData are set directly, with no sign-in or request, so canSubscribe depends only
        // on the selected option's price.
        detail.consumptionPlanMutable.value = ConsumptionPlan(id = "069100002")
        detail.selectedOptionMutable.value = Option(id = "data-1gb", price = Quantity(5.0))
        // With a price of 5.0 the choice is offered; with 0.0 on the next option it is not.
        assertTrue(detail.canSubscribe)
        detail.selectedOptionMutable.value = Option(id = "night-free", price = Quantity(0.0))
        assertFalse(detail.canSubscribe)
    }

    @Test
    fun anOptionAlreadyActiveIsRefusedWithTheApisMessage() {
        signIn("069100001")
        val subscription = viewModel<SubscriptionActionViewModel>()
        subscription.subscriptionState.observeForever { }
        // The option passed here is the one already active on the line signed in above.
        subscription.onPlanLoaded(ConsumptionPlan(id = "069100001"), Option(id = "data-1gb", name = "Internet 1 GB", price = Quantity(5.0), type = "data"), true)
        subscription.subscribe()
        waitFor { subscription.subscriptionState.value == TaskState.FAILED }
        // The label is the API's own message text, compared word for word.
        assertEquals("Option data-1gb is already active", subscription.error.value!!.label)
    }

    @Test
    fun withoutAPlanNothingIsSubscribed() {
        val subscription = viewModel<SubscriptionActionViewModel>()
        // Only an option is loaded, never a plan.
        subscription.onOptionLoaded(Option(id = "voice-100", price = Quantity(3.0)))
        subscription.subscribe()
        // Read without waiting, so the missing plan fails the subscription before any request.
        assertEquals(TaskState.FAILED, subscription.subscriptionState.value)
        assertEquals(R.id.error_care_option_subscription, subscription.error.value!!.key)
    }
}
