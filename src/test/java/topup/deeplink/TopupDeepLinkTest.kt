/*
 * Opens top-up deep links through AppLauncher with a line signed in by TopupTestPlans.signIn, and
 * checks which activity each link starts next. The scratch-card test follows the started intent to
 * a live TopupSelectAccountActivity and reads its account list. The card test only inspects the
 * started intents. reset empties the HTTP cache and AppLauncher state between tests.
 */
package topup.deeplink

import app.http.ApiFactory
import androidx.recyclerview.widget.RecyclerView
import app.AppLauncher
import app.topup.TopupTestPlans.signIn
import app.auth.SignInSupport.waitFor
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.topup.ui.TopupSelectAccountActivity
import org.junit.After
import topup.account.AccountListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1, the top-up deep links: each opens its journey on the signed-in line's plan. */
@RunWith(RobolectricTestRunner::class)
class TopupDeepLinkTest {

    /**
     * peekNextStartedActivity leaves the intent queued, so callers can still take it with
     * nextStartedActivity or followStarted.
     */
    private fun open(link: String) = AppLauncher.launch(link, Duration.ofSeconds(2)).also { activity ->
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun theScratchCardLinkOpensTheLineChoiceOnThePlansLine() {
        signIn("069100001")
        val choice = AppLauncher.followStarted(open("exampleapp://menu/topupScratchCard"), Duration.ofSeconds(1))!!
        assertTrue(choice is TopupSelectAccountActivity)
        // The plan's own line comes first, chosen; another number is the other choice.
        val lines = (choice.findViewById<RecyclerView>(R.id.rv_topup_select_account).adapter as AccountListAdapter).accounts
        assertEquals(listOf("069100001" to true, "Another number" to null), lines.map { it.title to it.selected })
        // Because the default is true, this fails both when the extra is true and when it is
        // missing.
        assertEquals(false, choice.intent.getBooleanExtra("is_from_credit_card_journey", true))
    }

    @Test
    fun theBankCardLinkOpensTheSameChoiceForTheCardJourneyAndTopupReopensTheDashboard() {
        signIn("069100001")
        val card = shadowOf(open("exampleapp://menu/topupCreditCardJourney")).nextStartedActivity
        assertEquals(TopupSelectAccountActivity::class.java.name, card.component!!.className)
        // With a default of false, this passes only when the extra is present and true.
        assertTrue(card.getBooleanExtra("is_from_credit_card_journey", false))
        val main = shadowOf(open("exampleapp://menu/topup")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }

    @After
    fun reset() {
        ApiFactory.cache()?.evictAll()
        AppLauncher.reset()
    }
}
