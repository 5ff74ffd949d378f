/*
 * Exercises the rating prompt through the app's real dependency graph. The result screen's primary
 * button counts successes, and the second success opens RateTheAppActivity, whose buttons lead to
 * the market screen and a mail chooser. configure swaps the rating configuration in the shared
 * DashboardSettings and keeps the old value in appRating, and restoreSettings writes it back after
 * each test. A test that never calls configure leaves appRating null, so nothing is written back.
 * The last tests cover the search-keywords feature and the rating deep link.
 */
package app.rating.ui

import android.content.Intent
import app.config.DashboardSettings
import app.config.FeedbackType
import app.config.RatingConfiguration
import app.rating.ui.layout.RatingActivityBinding
import com.orange.omnis.feature.rating.ui.RateTheAppActivity
import com.orange.omnis.feature.rating.ui.RateTheAppMarketActivity
import eden.client.CatalogTestSupport.app
import org.kodein.di.KodeinAware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.on
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Rate the app: the prompt after completed transactions, the market, the feedback screen. */
@RunWith(RobolectricTestRunner::class)
class RateTheAppTest {

    // Looked up in the app's context, as the app's screens do (SharedPreferences are contexted).
    private fun kodein() = (app() as KodeinAware).kodein.on(app())

    /**
     * A getter, so each access resolves DashboardSettings anew from the container.
     */
    private val settings: DashboardSettings get() = kodein().direct.instance()
    private var appRating: RatingConfiguration? = null

    /** The app's settings live as long as the process: each test gives them back as it found them. */
    @After
    fun restoreSettings() {
        appRating?.let { settings.ratingConfiguration = it }
    }

    private fun configure(feedback: FeedbackType, uri: String?) {
        // configure saves whatever it replaces, so it belongs once per test; a second call would
        // save the first test configuration and restore that instead.
        appRating = settings.ratingConfiguration
        // A threshold of 2 means the first completed transaction only counts and the second brings
        // the prompt.
        settings.ratingConfiguration = RatingConfiguration(isRatingEnabled = true, minConsecutiveSuccessNumberBeforeShowRating = 2,
            feedback = feedback, feedbackUri = uri)
    }

    /**
     * JUnit builds a new instance for each test, so done starts at 0 every time.
     */
    private var done = 0

    /** The result screen's primary button after a completed transaction; each action counts in done. */
    private fun resultPrimaryButton(host: androidx.fragment.app.FragmentActivity): android.view.View {
        // Built directly on the host activity with no attributes, only so its primary button can
        // be reached.
        val result = com.orange.omnis.ui.component.ActionResultLayout(host, null)
        result.setOnPrimaryButtonClick { done++ }
        return result.findViewById(com.orange.myorange.ocd.R.id.bt_primary)
    }

    @Test
    fun thePromptComesAfterTwoCompletedTransactions() {
        configure(FeedbackType.MAIL, "care@telco.example")
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val primary = resultPrimaryButton(host)
        primary.performClick()
        assertEquals(1, done)
        // One success is below the threshold of two, so no screen has started yet.
        assertNull(shadowOf(host).nextStartedActivity)

        primary.performClick()
        // The second success starts the rating screen, passing the configured feedback type and
        // URI as extras.
        val screen = shadowOf(host).nextStartedActivity
        assertEquals(RateTheAppActivity::class.java.name, screen.component?.className)
        assertEquals(FeedbackType.MAIL, screen.getSerializableExtra("rating_feedback"))
        assertEquals("care@telco.example", screen.getStringExtra("rating_feedbackuri"))
    }

    @Test
    fun turningTheRatingScreenDoesNotEndTheTransactionBehindIt() {
        configure(FeedbackType.MAIL, "care@telco.example")
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val primary = resultPrimaryButton(host)
        primary.performClick()
        primary.performClick()
        // The started intent is fed to a real activity so the rating screen can be driven.
        val screen = Robolectric.buildActivity(RateTheAppActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The device turns while the rating screen shows: the result's action waits for the screen to close.
        screen.recreate()
        // The second click's action has not run yet, so done still counts only the first click.
        assertEquals(1, done)
        val binding = RatingActivityBinding.bind(screen.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.noThanksBtn.performClick()
        // Closing the screen after no-thanks releases the waiting action and takes done to 2.
        screen.pause().stop().destroy()
        assertEquals(2, done)
    }

    @Test
    fun rateOpensTheMarketAndFeedbackTheMail() {
        configure(FeedbackType.MAIL, "care@telco.example")
        val intent = Intent(app(), RateTheAppActivity::class.java)
            .putExtra("rating_feedback", FeedbackType.MAIL)
            .putExtra("rating_feedbackuri", "care@telco.example")
        // The extras match those the result screen sends, so the activity starts as it would after
        // a prompt.
        val activity = Robolectric.buildActivity(RateTheAppActivity::class.java, intent).setup().get()
        val binding = RatingActivityBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))

        binding.rateBtn.performClick()
        // Rate starts the market screen for a result.
        val market = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RateTheAppMarketActivity::class.java.name, market.intent.component?.className)

        binding.feedbackBtn.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent sits inside the chooser as EXTRA_INTENT, and its data starts with
        // mailto: followed by the configured address.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.dataString!!.startsWith("mailto:care@telco.example"))
    }

    @Test
    fun theMarketScreenOpensTheStoreListingAndCloses() {
        val activity = Robolectric.buildActivity(RateTheAppMarketActivity::class.java).setup().get()
        // The store intent may be started from the activity or from the application context, so
        // both shadows are checked.
        val store = shadowOf(activity).nextStartedActivity ?: shadowOf(app()).nextStartedActivity
        // With no store app, the launcher falls back to the web listing of the device's store service.
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The market screen finishes right after it starts the listing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSearchKeywordsFeatureIsBuiltWithItsTag() {
        val keywords = RatingSearchKeywords(app())
        // The feature uses the application's container rather than building its own.
        assertTrue(keywords.kodein === (app() as KodeinAware).kodein)
        assertEquals("rate,rating,review,store,feedback,opinion", app().getString(com.orange.myorange.ocd.R.string.ratesearch_keywords_list))
    }

    @Test
    fun theRatingDeepLinkOpensTheStoreListing() {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("exampleapp://menu/rating"))
        // Built without setup, so the activity serves only as the context of the DeepLink.
        val activity = Robolectric.buildActivity(com.orange.omnis.deeplinks.DeepLinkActivity::class.java, intent).get()
        val handled = kodein().direct.allInstances<app.deeplink.DeepLinkHandler>()
            .any { it.handleDeepLink(app.deeplink.DeepLink(intent, activity)) }
        assertTrue(handled)
        // The handler starts its view intent through the application context.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).nextStartedActivity.action)
    }
}
