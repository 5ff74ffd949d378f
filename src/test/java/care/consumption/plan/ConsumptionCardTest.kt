/*
 * Checks what the dashboard card shows for a signed-in line by collecting every text in the
 * dashboard's view tree. It also checks the validity arithmetic of CareValidityProvider directly,
 * with no UI. The two dashboard tests sign in through the test-number view model, wait for the
 * shared authentication state, then poll the fragment's view until the expected sentence appears.
 * The after step drains the main looper and clears the HTTP cache, the SDK hub fields and the
 * launcher between tests.
 */
package care.consumption.plan

import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppLauncher
import app.auth.SignInSupport
import app.auth.SignInSupport.waitFor
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.login.hack.HackAuthenticationViewModel
import app.validity.CareValidityProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import standin.StandInServers

/**
 * The dashboard's consumption card (care data-binding mapper): a line signed in with a test number
 * at the app's start gets a card that shows its plan's name.
 */
@RunWith(RobolectricTestRunner::class)
class ConsumptionCardTest {

    /**
     * Walks the view tree depth first and returns each TextView's text in child order; views that
     * are neither a TextView nor a ViewGroup add nothing. A Button is a TextView, so button labels
     * are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike the helper in CareDashboardTest, this one does not evict the HTTP cache before
     * signing in.
     */
    private fun signIn(msisdn: String) {
        StandInServers.start()
        SignInSupport.network(NetworkCapabilities.TRANSPORT_WIFI)
        val viewModel = ViewModelProvider(ViewModelStore(), SignInSupport.kodein.direct.instance<ViewModelProvider.Factory>())
            .get(HackAuthenticationViewModel::class.java)
        viewModel.msisdn.value = msisdn
        viewModel.submitMsisdn()
        waitFor { SignInSupport.kodein.direct.instance<AuthenticationState>().stateLiveData.value is AuthenticationStatus.LoggedIn }
    }

    @Test
    fun aSignedInLineSeesItsPlanOnTheConsumptionCard() {
        signIn("069100002")
        val dashboard = SignInSupport.dashboard()
        // The view is read again on every poll, because the card's text arrives only after the
        // plans load.
        waitFor { "Postpaid Max" in texts(dashboard.requireView()) }
    }

    /** Job 11: the line's validity (its plan date at the self-care API, long past) shows under the card. */
    @Test
    fun theCardShowsTheValidityOfTheLine() {
        signIn("069100001")
        val dashboard = SignInSupport.dashboard()
        waitFor { "Your line has expired: top up to use it again" in texts(dashboard.requireView()) }
    }

    /** Days left count today; a line valid until yesterday has expired. */
    @Test
    fun validityCountsTodayAsADayLeft() {
        val today = java.util.Date()
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, kept as a Long so that date
        // arithmetic stays in Long.
        val day = 24 * 3600 * 1000L
        val prepaid = com.orange.omnis.domain.user.Plan.PlanType.PREPAID
        // Today itself counts as a day, so a date equal to today leaves 1 day.
        assertEquals(1, CareValidityProvider.validityOf(today, prepaid, today).remainingDays)
        // Ten days ahead gives 11: the ten whole days plus today.
        assertEquals(11, CareValidityProvider.validityOf(java.util.Date(today.time + 10 * day), prepaid, today).remainingDays)
        val past = CareValidityProvider.validityOf(java.util.Date(today.time - day), com.orange.omnis.domain.user.Plan.PlanType.POSTPAID, today)
        // A date one day back must be expired, and for this POSTPAID line the test also expects
        // bundledNumber to be set.
        assertTrue(past.expired && past.bundledNumber)
    }

    @After
    fun reset() {
        // The pause lets calls still under way finish before the main looper is drained.
        Thread.sleep(1500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        app.http.ApiFactory.cache()?.evictAll()
        com.norlenor.NorleNor.hub = null
        com.norlenor.internal.NorleNorInternal.setHub(null)
        AppLauncher.reset()
    }
}
