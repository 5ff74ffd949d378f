package app.rating.data

import android.content.Context
import eden.client.CatalogTestSupport.app
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the rating prompt: consecutive successes, and the delays after an answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingPolicyTest {

    private fun preferences() = RatingPreferences(app().getSharedPreferences("rating-test", Context.MODE_PRIVATE))

    @Test
    fun promptsAfterTheConfiguredNumberOfConsecutiveSuccesses() {
        val policy = RatingPolicy(preferences(), minTransactions = 2, refusalDelayMinutes = 60, acceptanceDelayMinutes = 60)
        assertFalse(policy.isRatingAllowed(true))
        assertTrue(policy.isRatingAllowed(true))
    }

    @Test
    fun aFailureRestartsTheCount() {
        val policy = RatingPolicy(preferences(), 2, 60, 60)
        assertFalse(policy.isRatingAllowed(true))
        assertFalse(policy.isRatingAllowed(false))
        assertFalse(policy.isRatingAllowed(true))
        assertTrue(policy.isRatingAllowed(true))
    }

    @Test
    fun anAnswerWaitsForItsDelayBeforeTheNextPrompt() {
        val prefs = preferences()
        val policy = RatingPolicy(prefs, 1, refusalDelayMinutes = 60, acceptanceDelayMinutes = 0)
        policy.setRatingShown(false)
        assertFalse(policy.isRatingAllowed(true))
        // Refused an hour and a minute ago: the delay is over.
        prefs.write("rating_refusal_date", System.currentTimeMillis() - 61 * 60 * 1000L)
        assertTrue(policy.isRatingAllowed(true))
        // Accepted now, with no acceptance delay: allowed again after one success.
        policy.setRatingShown(true)
        assertTrue(policy.isRatingAllowed(true))
    }

    @Test
    fun aLongDelayDoesNotWrap() {
        val prefs = preferences()
        // 60 days in minutes: refused 11 days ago, the prompt still waits.
        val policy = RatingPolicy(prefs, 1, refusalDelayMinutes = 86_400, acceptanceDelayMinutes = 0)
        prefs.write("rating_refusal_date", System.currentTimeMillis() - 11 * 24 * 3_600_000L)
        assertFalse(policy.isRatingAllowed(true))
    }

    @Test
    fun noPolicyNeverPrompts() {
        assertFalse(NoRatingPolicy().isRatingAllowed(true))
    }
}
