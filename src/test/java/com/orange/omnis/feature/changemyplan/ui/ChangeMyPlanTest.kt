package com.orange.omnis.feature.changemyplan.ui

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.core.ApiError
import app.login.hack.HackAuthenticationViewModel
import app.plan.service.PlanOffer
import app.plan.service.PlanService
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServers
import java.time.Duration

/**
 * The change of plan from the plan screen's access, against the self-care stand-in:
 * the plans list, a plan's detail, the confirmation and the result; then the rules the server applies.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMyPlanTest {

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
    /**
     * Holds every controller made by start, in the order the screens were opened, for teardown in
     * reset.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // A fresh ViewModelStore gives this sign-in its own view model instance, created through
        // the container's factory.
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().visible().also { controllers += it }.get()

    /** Signs in, opens my plan by its deep link and taps the plan screen's change-my-plan button. */
    private fun openChangeOfPlan(msisdn: String): ChangeMyPlanMainActivity {
        signIn(msisdn)
        val router = AppLauncher.launch("exampleapp://menu/myPlan", Duration.ofSeconds(2))
        waitFor {
            // Drops recorded starts that are not the plan screen. The loop ends when the queue is
            // empty or the plan screen is at its head, and the wait succeeds only in the second
            // case.
            while (shadowOf(router).peekNextStartedActivity()?.component?.className.let { it != null && it != ConsumptionPlanActivity::class.java.name }) {
                shadowOf(router).nextStartedActivity
            }
            shadowOf(router).peekNextStartedActivity() != null
        }
        val plan = AppLauncher.followStarted(router, Duration.ofSeconds(1)) as ConsumptionPlanActivity
        // The change-my-plan access shows once the plan is loaded; its button opens the change of plan.
        val button = plan.binding.changeMyPlanAccess.findViewById<View>(R.id.bt_change_my_plan)
        // The button is clicked only after the plan has loaded and both the access and its button
        // are shown, since an earlier click would not start the change screen.
        waitFor { plan.viewModel.consumptionPlan.value != null && plan.binding.changeMyPlanAccess.isShown && button.isShown }
        button.performClick()
        val started = shadowOf(plan).nextStartedActivityForResult
        // The change screen is started for a result with request code 2036.
        assertEquals(2036, started.requestCode)
        return start(ChangeMyPlanMainActivity::class.java, started.intent)
    }

    /** Taps the row or button that shows [text] once it is on screen. */
    private fun tap(activity: Activity, text: String) {
        waitFor { text in AppLauncher.texts(activity) }
        // find returns the first shown TextView, depth first, whose whole text equals the given
        // text.
        var view: View = find(activity.window.decorView, text)!!
        // Climbs to the nearest clickable ancestor, since a row's label is usually not clickable
        // itself.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        // Hidden views and their whole subtrees are skipped, so text only in a hidden part is
        // never matched.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // firstNotNullOfOrNull stops at the first child whose subtree yields a match.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun fromMyPlanTheLineChangesToAPlanOfTheList() {
        val change = openChangeOfPlan("069100001")
        tap(change, "Prepaid Plus")
        tap(change, "Choose this plan")
        waitFor { "8.00 EUR a month, taken from your credit" in AppLauncher.texts(change) }
        tap(change, "Terms and conditions")
        waitFor { "The monthly fee is taken from your credit on the day of the change, then every month." in AppLauncher.texts(change) }
        // Back leaves the terms and returns to the confirmation step.
        change.onBackPressed()
        tap(change, "Confirm the change")
        waitFor { "Your plan has been changed" in AppLauncher.texts(change) }
        tap(change, "Close")
        // A successful change closes with result code 2037. A refused one leaves result code 0, as
        // the next test checks.
        assertEquals(2037, shadowOf(change).resultCode)
        assertTrue(change.isFinishing)

        // The line is on its new plan: its old plan is now among those it can change to.
        val plans = loadPlans("069100001").getOrThrow().map { it.name }
        // Prepaid Plus, the plan now in use, is no longer offered.
        assertEquals(listOf("Prepaid Start", "Prepaid Max"), plans)
    }

    @Test
    fun aChangeTheServerRefusesShowsTheFailureWithItsReason() {
        // 1.50 EUR of credit cannot pay the first month of Prepaid Plus.
        val change = openChangeOfPlan("069100003")
        tap(change, "Prepaid Plus")
        tap(change, "Choose this plan")
        tap(change, "Confirm the change")
        waitFor { "Your plan could not be changed" in AppLauncher.texts(change) }
        assertTrue("Insufficient credit: 8.00 EUR needed" in AppLauncher.texts(change))
        // The refused change leaves the result code at 0.
        assertEquals(0, shadowOf(change).resultCode)
    }

    @Test
    fun aLineIsOfferedThePlansOfItsOwnTypeAndAStaleCurrentPlanIsRefused() {
        signIn("069100002")
        // This line is offered only the one postpaid plan.
        assertEquals(listOf("Postpaid Smart"), loadPlans("069100002").getOrThrow().map { it.name })

        var result: Result<Unit>? = null
        kodein.direct.instance<PlanService>().requestPlanChange("069100002", "Postpaid Basic", "POST-SMART", "") { result = it }
        waitFor { result != null }
        val error = result!!.exceptionOrNull() as ApiError
        assertEquals("Your plan has changed meanwhile: it is now Postpaid Max", error.label)
    }

    /**
     * The callback fills result, and waitFor polls until it arrives. A failure is returned as a
     * failed Result rather than thrown.
     */
    private fun loadPlans(msisdn: String): Result<List<PlanOffer>> {
        var result: Result<List<PlanOffer>>? = null
        kodein.direct.instance<PlanService>().loadPlans(msisdn) { result = it }
        waitFor { result != null }
        return result!!
    }

    @After
    fun reset() {
        // The sleep and the looper idle let pending work and posts finish. The screens are then
        // paused, stopped and destroyed newest first, before the cache and AppLauncher are reset.
        Thread.sleep(500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        controllers.reversed().forEach { it.pause().stop().destroy() }
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
