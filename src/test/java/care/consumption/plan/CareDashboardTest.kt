/*
 * Drives the care part of the app under Robolectric through the Kodein container the application
 * builds for itself. Each signed-in test first starts the local servers with StandInServers and
 * signs a line in through the test-number view model. It then reads the dashboard universes, the
 * plan view model or a deep-linked activity from that same container, so all of them share the
 * application's singletons, including the authentication state. The signed-out test skips sign-in
 * and hands the view model an Idle status directly. After every test, reset drains the main looper
 * and clears the HTTP cache, the SDK hub fields and the launcher.
 */
package care.consumption.plan

import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport.network
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import android.widget.TextView
import app.auth.SignInSupport
import app.topup.TopupTestPlans
import app.care.consumption.balances.ConsumptionBalancesFragment
import app.care.consumption.balances.ConsumptionBalancesScreen
import com.orange.myorange.ocd.R
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity
import app.login.hack.HackAuthenticationViewModel
import app.ui.dashboard.DashboardUniverse
import com.orange.omnis.universe.care.domain.Option
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import java.time.Duration

/**
 * The care universe of the dashboard, the plan screen's view model and the plan deep
 * link, as the app's start joins them, against the self-care stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CareDashboardTest {

    /**
     * A getter, so it is read again on every access: each test gets the container of the
     * Application that Robolectric created for that test, not one captured when the class was
     * built.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        // Evicting cached HTTP responses makes the sign-in and plan calls reach the servers again
        // instead of replaying answers stored earlier; the safe call skips this when cache() gives
        // null.
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // A fresh ViewModelStore gives a view model owned by no screen, built by the app's own
        // factory so its dependencies come from the container.
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        // submitMsisdn is waited on through the shared AuthenticationState rather than the view
        // model, so the test goes on only once the app-wide status, which the other view models
        // read, is LoggedIn.
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    @Test
    fun theDashboardsUniversesHoldTheCareUniverseWithACardPerPlan() {
        signIn("069100002")
        // single() fails the test if the universes list holds no ConsumptionPlanViewModel or more
        // than one, so it also checks that the care universe is registered exactly once.
        val universe = kodein.direct.instance<List<DashboardUniverse>>().filterIsInstance<ConsumptionPlanViewModel>().single()
        universe.refresh()
        // The wait needs both a non-empty card list and the LOADED state, so neither one alone
        // ends it.
        waitFor { universe.getCards().value?.isNotEmpty() == true && universe.getLoadState().value == DashboardUniverse.State.LOADED }
        // The cast and single() require exactly one card for this line, and that it be a
        // ConsumptionBalancesScreen.
        val card = universe.getCards().value!!.single() as ConsumptionBalancesScreen
        assertEquals("Postpaid Max", card.plan?.name)
    }

    @Test
    fun theConsumptionSheetListsTheBalancesAndItsMenuOpensTheEmergencyServices() {
        TopupTestPlans.signIn("069100002")
        val dashboard = SignInSupport.dashboard()
        // Finds the consumption sheet among the sorted sheets and, if the pager shows another
        // page, moves to it so the fragment is created. With no such sheet the index is -1, and
        // getOrNull(-1) gives null, so the helper can be polled inside waitFor from the start.
        fun sheet(): ConsumptionBalancesFragment? {
            val sheets = dashboard.viewModel.sortedSheets.value.orEmpty()
            val index = sheets.indexOfFirst { it.content is ConsumptionBalancesFragment }
            if (index >= 0 && dashboard.binding.vpContents.currentItem != index) dashboard.setCurrentPage(index)
            return sheets.getOrNull(index)?.content as? ConsumptionBalancesFragment
        }
        // sheet() is evaluated again on each poll, so the condition keeps paging to the sheet
        // until its view exists and the balance and menu lists reach one and three rows.
        waitFor { sheet()?.view != null && sheet()!!.binding.rvBalances.childCount == 1 && sheet()!!.binding.rvConsumptionMenu.childCount == 3 }
        // containsAll checks only that these labels are present somewhere on the activity, not
        // their order or place.
        assertTrue(AppLauncher.texts(dashboard.requireActivity()).containsAll(listOf("Data", "Calls", "Top up", "Invoices", "Emergency services")))

        // The menu row is picked by its label, not its position. The click's result is read from
        // the Robolectric shadow, which records the started intent instead of opening the screen.
        val menu = sheet()!!.binding.rvConsumptionMenu
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_menu_name).text.toString() == "Emergency services" }.performClick()
        waitFor { shadowOf(dashboard.requireActivity()).nextStartedActivity?.component?.className == ConsumptionEmergencyServicesActivity::class.java.name }
    }

    @Test
    fun signedOutTheCareUniverseGivesNoCard() {
        // Taken straight from the container with no sign-in, so nothing but the arguments below
        // tells the view model whether a line is logged in.
        val universe = kodein.direct.instance<ConsumptionPlanViewModel>()
        // A plan list paired with an Idle status must give an empty card list, not null and not a
        // card for the plan.
        universe.updatePlans(listOf(com.orange.omnis.domain.user.Plan(id = "069100002")), AuthenticationStatus.Idle())
        assertEquals(emptyList<Any>(), universe.getCards().value)
    }

    @Test
    fun thePlanScreenLoadsThePlanItsActiveOptionsAndRenamesIt() {
        signIn("069100001")
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(ConsumptionPlanViewModel::class.java)
        viewModel.loadConsumptionPlan("069100001")
        waitFor { viewModel.consumptionPlan.value != null }
        // The plan is read only after consumptionPlan has been published, so the !! cannot meet
        // null here.
        assertEquals("Prepaid Start", viewModel.consumptionPlan.value!!.name)

        viewModel.loadSubscribedOptions("069100001", false)
        waitFor { viewModel.planListUpdates.value != null }
        // The options list must be non-empty and contain no option whose status is NOT_ACTIVATED.
        assertTrue(viewModel.planListUpdates.value!!.isNotEmpty())
        assertTrue(viewModel.planListUpdates.value!!.none { it.status == Option.ActivationStatus.NOT_ACTIVATED })

        // The label is checked right after the call, with no wait, so updatePlanLabel has to
        // change consumptionPlan synchronously.
        viewModel.updatePlanLabel("069100001", "Work")
        assertEquals("Work", viewModel.consumptionPlan.value!!.label)
    }

    @Test
    fun theMyPlanDeepLinkOpensThePlanScreen() {
        signIn("069100002")
        val activity = AppLauncher.launch("exampleapp://menu/myPlan", Duration.ofSeconds(2))
        // The deep link opens the plan screen once the plans have come.
        val started = mutableListOf<String>()
        waitFor {
            // Every intent started so far is drained into started, since nextStartedActivity hands
            // each one out only once and other activities may start before the plan screen;
            // generateSequence stops at the first null.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component!!.className }
            ConsumptionPlanActivity::class.java.name in started
        }
    }

    @After
    fun reset() {
        // Self-care calls still under way land on this test's main looper, not on the next test's.
        Thread.sleep(1500)
        // Idling the main looper runs whatever the pending calls posted while this test's
        // Application is still the current one.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Clearing the cache again keeps this test's responses from being served to the next test.
        app.http.ApiFactory.cache()?.evictAll()
        // The analytics SDK keeps its hub (and this test's Application) for the life of the process.
        com.norlenor.NorleNor.hub = null
        com.norlenor.internal.NorleNorInternal.setHub(null)
        AppLauncher.reset()
    }
}
