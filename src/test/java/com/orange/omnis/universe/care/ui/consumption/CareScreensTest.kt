package com.orange.omnis.universe.care.ui.consumption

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
import app.care.consumption.emergency.overview.EmergencyServiceFragment
import app.care.plans.model.BalanceKind
import app.care.plans.model.ConsumptionPlanGroup
import app.login.hack.HackAuthenticationViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.Quantity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.care.domain.EmergencyService
import com.orange.omnis.universe.care.ui.consumption.balance.ConsumptionBalancesDetailActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyAboutActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyTermsActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionActivity
import com.orange.omnis.universe.care.ui.consumption.emergency.subscription.ConsumptionEmergencyServiceSubscriptionResultActivity
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity
import com.orange.omnis.universe.care.ui.consumption.option.detail.ConsumptionOptionDetailActivity
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionActivity
import com.orange.omnis.universe.care.ui.consumption.option.subscription.ConsumptionOptionSubscriptionResultActivity
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionActivity
import com.orange.omnis.universe.care.ui.consumption.option.unsubscription.ConsumptionOptionUnsubscriptionResultActivity
import com.orange.omnis.universe.care.ui.consumption.plan.ConsumptionPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import java.time.Duration

/**
 * The consumption screens as the app's start reaches them (the consumption deep links, then the screens
 * they open): balances detail and favourites, browsing options, an option's detail and
 * subscribing to it, unsubscribing from an option, the
 * emergency services and an emergency request, against the self-care stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CareScreensTest {

    /**
     * The cast requires the application to implement KodeinAware; every dependency the tests fetch
     * comes from this container.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein

    /** Signs a line in with a test number, as the test-number screen does. */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        // The ?. skips eviction when no cache is set. Otherwise a response cached during an
        // earlier test cannot answer this test's calls.
        app.http.ApiFactory.cache()?.evictAll()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // A new ViewModelStore on each call gives a fresh HackAuthenticationViewModel, never one
        // kept from an earlier sign-in.
        val viewModel = ViewModelProvider(ViewModelStore(), kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        // Polls the shared AuthenticationState so that the line is logged in before any deep link
        // is launched.
        waitFor { kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    /** Starts the screen of [cls] that [from] opened (other screens it opened, as the chat, are passed over). */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        waitFor {
            // Drops queued intents for another class, such as a chat screen started alongside. The
            // loop stops on an empty queue or on an intent with no component, since its class name
            // is then null.
            while (shadowOf(from).peekNextStartedActivity()?.component?.className.let { it != null && it != cls.name }) {
                shadowOf(from).nextStartedActivity
            }
            // The wait ends once any intent is at the head of the queue; after the loop, that is
            // the wanted class or one without a component.
            shadowOf(from).peekNextStartedActivity() != null
        }
        // cls.cast throws ClassCastException if the started activity turns out to be of another
        // class.
        return cls.cast(AppLauncher.followStarted(from, Duration.ofSeconds(1)))
    }

    private fun texts(activity: Activity) = AppLauncher.texts(activity)

    /**
     * Recurses through ViewGroups in child order. Buttons and EditTexts are TextViews, so their
     * text counts too; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBalanceLinkShowsTheBalancesAndOnePutOnTheDashboardGoesBackToTheCard() {
        signIn("069100002")
        // follow picks the balances screen out of whatever the deep link started.
        val detail = follow(AppLauncher.launch("exampleapp://menu/myBalance", Duration.ofSeconds(2)), ConsumptionBalancesDetailActivity::class.java)
        waitFor { texts(detail).containsAll(listOf("Postpaid Max", "Main balance", "Data", "12.50", "Calls")) }

        // The main balance is not on the dashboard; its switch makes it a favourite, which the card gets back.
        val rows = detail.binding.rvBalances
        // Only rows currently laid out as children are searched, and first throws
        // NoSuchElementException if none holds the text.
        val mainRow = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Main balance" in texts(it) }
        // The row's name sits above its value, not over it.
        assertTrue(mainRow.findViewById<View>(R.id.tv_balance_name).bottom <= mainRow.findViewById<View>(R.id.l_balance_item_value).top)
        val onDashboard = mainRow.findViewById<android.widget.CompoundButton>(R.id.sw_dashboard)
        assertFalse(onDashboard.isChecked)
        onDashboard.performClick()
        // Polls until the view model records the switch, so that the result set on finish carries
        // the change.
        waitFor { detail.balanceViewModel.balancesChanged }
        detail.finish()
        // The screen's result is read from its shadow after finish. It must carry code 3001 and
        // the updated plan under the key consumptionPlan.
        assertEquals(3001, shadowOf(detail).resultCode)
        val plan = shadowOf(detail).resultIntent.getParcelableExtra<ConsumptionPlan>("consumptionPlan")!!
        // single fails if the plan holds no balance named Main balance, or more than one.
        assertTrue(ConsumptionPlanGroup.FAVORITE in plan.balances.single { it.name == "Main balance" }.groups)

        // Opened again, its switch shows the favourite it stored.
        val again = follow(AppLauncher.launch("exampleapp://menu/myBalance", Duration.ofSeconds(2)), ConsumptionBalancesDetailActivity::class.java)
        waitFor { texts(again).contains("Calls") }
        val list = again.binding.rvBalances
        // A second launch through the same deep link must read the stored favourite back, not keep
        // the switch's default off state.
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.first { "Main balance" in texts(it) }
            .findViewById<android.widget.CompoundButton>(R.id.sw_dashboard).isChecked)
    }

    @Test
    fun anActiveOptionIsCancelledFromThePlanScreenAfterConfirming() {
        signIn("069100001")
        val plan = follow(AppLauncher.launch("exampleapp://menu/activeOptions", Duration.ofSeconds(2)), ConsumptionPlanActivity::class.java)
        // Also waits for the view model's plan, so the option row clicked next is backed by loaded
        // data.
        waitFor { texts(plan).containsAll(listOf("Prepaid Start", "Internet 1 GB", "Active")) && plan.viewModel.consumptionPlan.value != null }
        // findViewHolderForAdapterPosition returns null until the row is laid out, and !! turns
        // that into a failure.
        plan.binding.rvOptions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val unsubscription = follow(plan, ConsumptionOptionUnsubscriptionActivity::class.java)
        waitFor { "Internet 1 GB" in texts(unsubscription) }
        unsubscription.findViewById<View>(R.id.c_option_unsubscription_activity_v3).performClick()
        // The latest dialog is the one the cancel button just opened; the cast fails for any other
        // dialog type.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue("Cancel this option?" in texts(dialog.window!!.decorView))
        // Only the positive button sends the cancellation; the result screen is followed only
        // after this click.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        val result = follow(unsubscription, ConsumptionOptionUnsubscriptionResultActivity::class.java)
        waitFor { "Your option has been cancelled" in texts(result) }
    }

    private fun rowWith(list: androidx.recyclerview.widget.RecyclerView, text: String): View {
        // Waits for a laid-out row that holds the text, then returns the first such row. Rows
        // scrolled off screen are not children, so they are never found.
        waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    @Test
    fun theOptionsLinkListsCategoriesAndAnOptionIsSubscribedFromItsDetail() {
        signIn("069100002")
        val categories = follow(AppLauncher.launch("exampleapp://menu/options", Duration.ofSeconds(2)), ConsumptionOptionsActivity::class.java)
        rowWith(categories.findViewById(R.id.rv_categories), "Calls").performClick()

        // The categories screen and the options list are both ConsumptionOptionsActivity, so
        // follow tells them apart only by the order in which they start.
        val options = follow(categories, ConsumptionOptionsActivity::class.java)
        rowWith(options.findViewById(R.id.rv_options), "100 minutes").performClick()

        // A paid option asks whether it starts now or with the next bill.
        val detail = follow(options, ConsumptionOptionDetailActivity::class.java)
        waitFor { "100 minutes" in texts(detail) }
        // Buy is on the screen, below the renewable option's note.
        val buy = detail.findViewById<View>(R.id.c_option_detail_activity_bt)
        // A bottom within the parent's height means the buy button is not pushed out below its
        // container.
        assertTrue(buy.bottom <= (buy.parent as View).height && "You can buy this option more than once, even while it is active." in texts(detail))
        buy.performClick()
        val sheet = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("Activate now", "Activate on the next bill")))
        sheet.findViewById<View>(R.id.bt_validation).performClick()

        val subscription = follow(detail, ConsumptionOptionSubscriptionActivity::class.java)
        waitFor { "100 minutes" in texts(subscription) }
        // The click starts the subscription, and its result screen is followed next.
        subscription.findViewById<View>(R.id.c_option_subscription_activity_v5).performClick()
        val result = follow(subscription, ConsumptionOptionSubscriptionResultActivity::class.java)
        waitFor { "Your option is active" in texts(result) }
        // Its details show on demand.
        assertTrue(texts(result).none { it.startsWith("Activated on") })
        // The secondary button reveals the details that hold the activation date.
        result.findViewById<View>(R.id.bt_secondary).performClick()
        waitFor { texts(result).any { it.startsWith("Activated on") } }
        doneBringsTheRatingPrompt(result)

        // Bought again, it is refused: the result shows neither the details nor an activation date.
        subscription.findViewById<View>(R.id.c_option_subscription_activity_v5).performClick()
        val refused = follow(subscription, ConsumptionOptionSubscriptionResultActivity::class.java)
        waitFor { "Your option could not be activated" in texts(refused) }
        assertTrue(texts(refused).none { it == "Details" || it.startsWith("Activated on") })
    }

    /** The result's Done button counts the success: the second in a row brings the rating prompt. */
    private fun doneBringsTheRatingPrompt(result: Activity) {
        // Stores 1 under rating_transation_success beforehand, so this Done press makes the second
        // success in a row.
        kodein.direct.instance<app.rating.data.RatingPreferences>().write("rating_transation_success", 1)
        val done = result.findViewById<TextView>(R.id.bt_primary)
        assertEquals("Done", done.text.toString())
        done.performClick()
        // The rating prompt must be the latest dialog right after the click, with no wait.
        assertTrue("Do you like the app?" in texts((ShadowDialog.getLatestDialog() as MaterialDialog).window!!.decorView))
    }

    @Test
    fun theGoodDealsLinkListsThemAndAnOptionLinkOpensItsDetail() {
        signIn("069100002")
        val deals = follow(AppLauncher.launch("exampleapp://menu/options_gooddeals", Duration.ofSeconds(2)), ConsumptionOptionsActivity::class.java)
        rowWith(deals.findViewById(R.id.rv_options), "Free nights")

        // The id is matched whatever its case.
        val detail = follow(AppLauncher.launch("exampleapp://menu/option/VOICE-100", Duration.ofSeconds(2)), ConsumptionOptionDetailActivity::class.java)
        waitFor { "100 minutes" in texts(detail) }
    }

    private fun emergencyServices(): ConsumptionEmergencyServicesActivity {
        signIn("069100001")
        val screen = follow(AppLauncher.launch("exampleapp://menu/sos", Duration.ofSeconds(2)), ConsumptionEmergencyServicesActivity::class.java)
        // Waits until both tabs' prices are shown, before any caller touches a tab.
        waitFor { texts(screen).containsAll(listOf("2 €", "5 €", "500 MB")) }
        return screen
    }

    /**
     * single fails unless exactly one emergency fragment has the CREDIT kind.
     */
    private fun ConsumptionEmergencyServicesActivity.creditTab() = supportFragmentManager.fragments
        .filterIsInstance<EmergencyServiceFragment>().single { it.serviceType == BalanceKind.CREDIT }

    @Test
    fun theEmergencyLinkShowsTheCreditAndDataTabsTheirAboutAndTerms() {
        val screen = emergencyServices()
        assertTrue(texts(screen).containsAll(listOf("Emergency credit", "Emergency data", "Fees: 0.20 €", "1.50 €")))

        // The credit tab's header opens the About screen, whose terms button then opens the Terms
        // screen.
        screen.creditTab().getBinding().lHeader.performClick()
        val about = follow(screen, ConsumptionEmergencyAboutActivity::class.java)
        assertTrue("Out of credit? Borrow airtime now and pay it back at your next top-up." in texts(about))
        about.findViewById<View>(R.id.bt_terms).performClick()
        val terms = follow(about, ConsumptionEmergencyTermsActivity::class.java)
        assertTrue("The credit and its fees are taken from your next top-up." in texts(terms))
    }

    private fun requestFirstCredit(screen: ConsumptionEmergencyServicesActivity): Activity {
        screen.creditTab().getBinding().rvEmergencyServices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val request = follow(screen, ConsumptionEmergencyServiceSubscriptionActivity::class.java)
        // The 2 € credit plus its 0.20 € fee gives the 2.20 total shown.
        waitFor { texts(request).containsAll(listOf("2 €", "Fees", "Total", "2.20")) }
        request.findViewById<View>(R.id.c_emergency_service_subscription_activit_v16).performClick()
        return follow(request, ConsumptionEmergencyServiceSubscriptionResultActivity::class.java)
    }

    @Test
    fun anEmergencyCreditIsRequestedWithItsFeesShownAndNoOtherUntilItIsPaid() {
        val result = requestFirstCredit(emergencyServices())
        waitFor { "Your emergency credit has been added" in texts(result) }
        // Its details show on demand.
        assertTrue("Details" !in texts(result))
        result.findViewById<View>(R.id.bt_secondary).performClick()
        waitFor { "Details" in texts(result) }
        doneBringsTheRatingPrompt(result)

        // The same first credit is requested again on a fresh screen, and it must now be refused.
        val again = follow(AppLauncher.launch("exampleapp://menu/sos", Duration.ofSeconds(2)), ConsumptionEmergencyServicesActivity::class.java)
        waitFor { texts(again).contains("2 €") }
        val refused = requestFirstCredit(again)
        waitFor { "This line cannot get emergency credit now." in texts(refused) }
    }

    @Test
    fun aPlanWithoutBalancesAfterAFailedReloadStillShowsTheBalancesScreen() {
        // A plan built with only an id and a name carries no balances.
        val plan = ConsumptionPlan(id = "069100002", name = "Postpaid Max")
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsumptionBalancesDetailActivity::class.java).putExtra("plan", plan)
        val detail = Robolectric.buildActivity(ConsumptionBalancesDetailActivity::class.java, intent).setup().visible().get()
        // Signed out, the reload fails and its error stays; the plan then comes again, still without balances.
        detail.balanceViewModel.refresh()
        waitFor { detail.balanceViewModel.error.value != null }
        // Giving the plan again after the error must still show its name. lastRefreshDate stays
        // null because no refresh has succeeded.
        detail.balanceViewModel.selectedPlan.value = plan
        assertNull(detail.balanceViewModel.lastRefreshDate.value)
        assertTrue("Postpaid Max" in texts(detail))
    }

    @Test
    fun anEmergencyCreditWithoutFeesIsOfferedForItsAmount() {
        // Only setupFee and monthlyFee are set and no fees list is given; the screen must still
        // show a total of 2.
        val credit = EmergencyService(id = "sos-credit-2", type = BalanceKind.CREDIT, setupFee = Quantity(2.0), monthlyFee = Quantity(2.0), validity = "7 days")
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsumptionEmergencyServiceSubscriptionActivity::class.java)
            .putExtra("consumptionPlan", ConsumptionPlan(id = "069100001")).putExtra("emergencyService", credit)
        val request = Robolectric.buildActivity(ConsumptionEmergencyServiceSubscriptionActivity::class.java, intent).setup().visible().get()
        // Without fees, the total is the amount.
        waitFor { texts(request).containsAll(listOf("2 €", "Total", "2")) }
    }

    @Test
    fun thePlanAndBalancesTitlesFollowTheLanguageChosenInTheSettings() {
        signIn("069100002")
        // What the settings' language sheet saves when Français is chosen.
        kodein.direct.instance<app.user.UserSession>().setPreferredLocale(java.util.Locale.FRANCE)
        val plan = follow(AppLauncher.launch("exampleapp://menu/myPlan", Duration.ofSeconds(2)), ConsumptionPlanActivity::class.java)
        // !! fails if the screen has no toolbar; the title must come in French from the saved
        // locale.
        assertEquals("Mon forfait", plan.toolbar!!.title.toString())
        val balances = follow(AppLauncher.launch("exampleapp://menu/myBalance", Duration.ofSeconds(2)), ConsumptionBalancesDetailActivity::class.java)
        assertEquals("Mes soldes", balances.toolbar!!.title.toString())
    }

    @After
    fun reset() {
        // Self-care calls still under way land on this test's main looper, not on the next test's.
        Thread.sleep(1500)
        // Runs whatever the late calls posted, while this test still owns the looper, before the
        // cache and the launcher are cleared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        app.http.ApiFactory.cache()?.evictAll()
        // Returns AppLauncher to its starting state for the next test's launches.
        AppLauncher.reset()
    }
}
