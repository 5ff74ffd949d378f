package com.orange.omnis.universe.care.ui.consumption.plan

import android.app.Activity
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport.kodein
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.login.hack.HackAuthenticationViewModel
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
 * My plan from menu/myPlan, against the self-care stand-in: the plan's details, its
 * active options and the label edited with the pencil; then the rules of the label, the sub-plans
 * and the error views.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionPlanActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    /** Opens menu/myPlan and starts the plan screen it opens (screens opened beside it, as the chat, are passed over). */
    private fun openMyPlan(): ConsumptionPlanActivity {
        val link = AppLauncher.launch("exampleapp://menu/myPlan", Duration.ofSeconds(1))
        return follow(link)
    }

    private fun follow(from: Activity): ConsumptionPlanActivity {
        waitFor {
            while (shadowOf(from).peekNextStartedActivity()?.component?.className.let { it != null && it != ConsumptionPlanActivity::class.java.name }) {
                shadowOf(from).nextStartedActivity
            }
            shadowOf(from).peekNextStartedActivity() != null
        }
        return AppLauncher.followStarted(from, Duration.ofSeconds(1)) as ConsumptionPlanActivity
    }

    /** Taps the label chip, types [label] and ends the edit with the keyboard's Done. */
    private fun rename(plan: ConsumptionPlanActivity, label: String) {
        plan.binding.lAddLabel.performClick()
        waitFor { plan.binding.etLabel.isEnabled && plan.binding.lLabelEditMask.visibility != View.VISIBLE }
        plan.binding.etLabel.setText(label)
        plan.binding.etLabel.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun fromMyPlanTheLineSeesItsPlanAndActiveOptionsAndRenamesIt() {
        signIn("069100001")
        val plan = openMyPlan()
        waitFor { "Internet 1 GB" in AppLauncher.texts(plan) && plan.viewModel.consumptionPlan.value != null }
        val texts = AppLauncher.texts(plan)
        assertTrue(texts.containsAll(listOf("069100001", "Prepaid Start", "Prepaid plan with options", string(R.string.consumption_plan_add_label),
            string(R.string.consumption_plan_active_options_title), string(R.string.care_change_my_plan))))
        // The active option's size ("1024 MB") is drawn inside its row.
        val option = plan.binding.rvOptions.getChildAt(0)
        assertTrue(option.findViewById<View>(R.id.i_option_value).bottom <= option.height)

        rename(plan, "Work")
        assertEquals(1789, shadowOf(plan).resultCode)
        assertEquals("Work", shadowOf(plan).resultIntent.getParcelableExtra<ConsumptionPlan>("SUBPLAN_UPDATED_RESULT_EXTRA")!!.label)
        // The edit ends and the chip shows the new label.
        waitFor { plan.binding.lLabelEditMask.visibility == View.VISIBLE && "Work" in AppLauncher.texts(plan) }

        // The label is kept: the plan screen opened again shows it on the chip.
        val again = openMyPlan()
        waitFor { "Work" in AppLauncher.texts(again) }
    }

    @Test
    fun aBlankLabelRemovesTheLabel() {
        signIn("069100003")
        val plan = openMyPlan()
        waitFor { "Prepaid Start" in AppLauncher.texts(plan) }
        rename(plan, "Spare")
        rename(plan, "   ")
        assertNull(shadowOf(plan).resultIntent.getParcelableExtra<ConsumptionPlan>("SUBPLAN_UPDATED_RESULT_EXTRA")!!.label)
        val again = openMyPlan()
        waitFor { "Prepaid Start" in AppLauncher.texts(again) }
        assertTrue(string(R.string.consumption_plan_add_label) in AppLauncher.texts(again))
    }

    /** A plan with sub-plans lists them; a sub-plan opens its own plan screen, and its new label comes back to the list. */
    @Test
    fun aSubPlanOpensItsScreenAndItsNewLabelComesBackToTheList() {
        signIn("069100001")
        val plan = openMyPlan()
        // The server's answer (a plan without sub-plans) is in before the plan below takes its place.
        waitFor(30) { plan.viewModel.consumptionPlan.value != null || plan.viewModel.error.value != null }
        val home = Plan("HOME-1", "Fibre", Plan.PlanType.HOME, msisdn = "HOME-1")
        val line = Plan("069100003", "Prepaid Start", Plan.PlanType.PREPAID, msisdn = "069100003")
        val withSubplans = ConsumptionPlan("069100001", "Prepaid Start", Plan.PlanType.PREPAID, subplans = mutableListOf(home, line))
        plan.viewModel.currentPlan.value = withSubplans
        plan.viewModel.consumptionPlan.value = withSubplans
        waitFor { plan.binding.rvSubplans.adapter!!.itemCount == 2 && plan.binding.lSubplans.visibility == View.VISIBLE }
        assertTrue(plan.binding.lLabelEdit.visibility != View.VISIBLE)

        // Sorted by type: the prepaid line comes before the home plan.
        plan.binding.rvSubplans.measure(0, 0); plan.binding.rvSubplans.layout(0, 0, 480, 800)
        plan.binding.rvSubplans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(plan).peekNextStartedActivityForResult()
        assertEquals(1515, started.requestCode)
        val sub = follow(plan)
        assertEquals("069100003", sub.planFromIntent.id)
        waitFor { sub.viewModel.consumptionPlan.value != null }
        rename(sub, "Kid")
        shadowOf(plan).receiveResult(started.intent, shadowOf(sub).resultCode, shadowOf(sub).resultIntent)
        waitFor { "Kid" in AppLauncher.texts(plan) }
    }

    /** A plan the account no longer holds: the plan and its options show their errors. */
    @Test
    fun aPlanTheServerRefusesShowsThePlanAndOptionsErrors() {
        signIn("069100001")
        val intent = ConsumptionPlanActivity.newIntent(RuntimeEnvironment.getApplication(), Plan("069100002"))
        val plan = Robolectric.buildActivity(ConsumptionPlanActivity::class.java, intent).setup().visible().also { controllers += it }.get()
        waitFor { plan.binding.lActiveOptionsError.visibility == View.VISIBLE && plan.binding.lError.visibility == View.VISIBLE }
        assertTrue(plan.binding.rvOptions.visibility != View.VISIBLE)
        assertEquals(2, AppLauncher.texts(plan).count { it == string(R.string.error_internal) })
    }

    @After
    fun reset() {
        Thread.sleep(500)
        controllers.reversed().forEach { it.pause().stop().destroy() }
        app.http.ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
