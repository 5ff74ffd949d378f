/*
 * Rating prompt with three paths: rate in the store through RateTheAppMarketActivity, send
 * feedback through handleFeedback, or decline. The feedback type and target come from the
 * "rating_feedback" and "rating_feedbackuri" extras. Child screens are started for result with
 * request code 1, and any result finishes this screen. When the screen finishes, onDestroy calls
 * the shared SingletonDoneHandler callback. Declining, by button or up arrow, logs a NOTHANKS
 * event and passes false to the rules manager.
 */
package com.orange.omnis.feature.rating.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.orange.myorange.ocd.R
import app.config.FeedbackType as RatingFeedbackType
import rating.rules.RatingRules as RateTheAppRulesManager
import app.rating.ui.layout.RatingActivityBinding
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.ratechoice.RateChoiceEvent
import analytics.ratechoice.RateChoiceType
import app.ui.base.BaseActivity
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class RateTheAppActivity : BaseActivity() {
    /**
     * The rules manager must be bound or access throws, while a missing analytics binding just
     * skips logging.
     */
    val rulesManager: RateTheAppRulesManager by instance()
    val analyticsLogger: AnalyticsLogger? by instanceOrNull()
    
    companion object {
        // MAIL mails feedbackUri and BROWSER opens it in RateTheAppFeedbackActivity. Any other
        // type, or a null uri, only logs.
        fun handleFeedback(feedback: RatingFeedbackType, feedbackUri: String?, context: Context) {
            when (feedback) {
                RatingFeedbackType.MAIL -> feedbackUri?.let { mail ->
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${mail}?subject=${Uri.encode(context.getString(R.string.rate_mail_title))}"))
                    // Only an activity can receive the result with request code 1 that makes this
                    // screen finish, so other contexts start the chooser without a result.
                    if (context is BaseActivity) {
                        context.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.rate_mail_chooser_text)), 1)
                    } else {
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.rate_mail_chooser_text)))
                    }
                } ?: timber.log.Timber.w("No rating feedback email defined")
                RatingFeedbackType.BROWSER -> feedbackUri?.let { url ->
                    if (context is BaseActivity) {
                        val intent = Intent(context, RateTheAppFeedbackActivity::class.java)
                        intent.putExtra("feedback_uri", url)
                        context.startActivityForResult(intent, 1)
                    } else  {
                        val intent = Intent(context, RateTheAppFeedbackActivity::class.java)
                        intent.putExtra("feedback_uri", url)
                        context.startActivity(intent)
                    }
                } ?: timber.log.Timber.w("No rating feedback url defined")
                else -> timber.log.Timber.w("Incorrect rating feedback type")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RatingActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }

        // The cast to a non-null type throws if the "rating_feedback" extra is absent, so callers
        // must always supply it; the uri extra may be missing.
        val feedback = intent?.getSerializableExtra("rating_feedback") as RatingFeedbackType
        val uri = intent?.getStringExtra("rating_feedbackuri")
        binding.run {
            rateBtn.setOnClickListener {
                startActivityForResult(Intent(this@RateTheAppActivity, RateTheAppMarketActivity::class.java), 1)
            }
            feedbackBtn.setOnClickListener { handleFeedback(feedback, uri, this@RateTheAppActivity) }
            noThanksBtn.setOnClickListener {
                // Logs the decline before finishing, so the event and rules update happen even
                // though onDestroy follows.
                closeWithoutRating()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the screen is finishing, whichever button was used. Recreation after a
        // configuration change does not trigger it.
        if (isFinishing) {
            SingletonDoneHandler.instance.onDone?.invoke()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                timber.log.Timber.d("Close screen")
                closeWithoutRating()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Finishes whatever the request or result code, so coming back from the store, mail
        // chooser or feedback screen closes the prompt.
        finish()
    }

    fun closeWithoutRating() {
        analyticsLogger?.logEvent(RateChoiceEvent(RateChoiceType.NOTHANKS))
        rulesManager.setRatingShown(false)
    }

    /**
     * A single holder, created lazily on first access, whose onDone a caller sets beforehand to
     * learn when the prompt has closed.
     */
    class SingletonDoneHandler private constructor() {
        var onDone: (() -> Unit)? = null

        companion object {
            val instance by lazy { SingletonDoneHandler() }
        }
    }
}
