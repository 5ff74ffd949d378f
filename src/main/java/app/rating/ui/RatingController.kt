/*
 * Checks the rating rules before showing a prompt, unless the call is forced, then shows the
 * prompt in one of two ways. With feedback type NONE it builds a non-cancelable dialog whose
 * buttons run RateAction and NoThanksAction. Any other type starts RateTheAppActivity instead.
 * rulesManager is public so those actions can record the user's choice.
 */
package app.rating.ui

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import app.config.FeedbackType
import rating.rules.RatingRules
import app.ui.prompt.PromptCallback
import e.b.b.t.browser.BrowserLauncher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.orange.myorange.ocd.R
import com.orange.omnis.feature.rating.ui.RateTheAppActivity
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instanceOrNull

internal class RatingController(
    val rulesManager: RatingRules,
    private val navigationController: BrowserLauncher,
    private val feedback: FeedbackType,
    private val feedbackUri: String?
) : PromptCallback {

    fun openStoreListing(context: Context) {
        val appPackageName = context.applicationContext.packageName
        navigationController.openPlayStore(appPackageName)
    }

    override fun show(context: Context, requestedByUser: Boolean?, onDone: (() -> Unit)?, force: Boolean) {

        // Requires the application object to implement KodeinAware; otherwise this cast throws.
        val kodein = (context.applicationContext as KodeinAware).kodein
        val analyticsLogger: AnalyticsTracker? by kodein.instanceOrNull()

        // The rules decide whether the prompt may appear, unless it is forced
        if (!rulesManager.isRatingAllowed(requestedByUser) && !force) {
            // Still runs onDone so the caller learns that nothing will be shown.
            onDone?.invoke()
            return
        }
        when (feedback) {
            FeedbackType.NONE -> {
                val dialog = MaterialDialog(context, ModalDialog)
                // Back and outside taps cannot close the dialog, so it closes through one of the
                // two buttons, and each of them runs onDone.
                dialog.cancelable(false)
                dialog.customView(R.layout.rating_dialog, scrollable = true)
                dialog.negativeButton(
                    R.string.rate_popup_no_button,
                    click = NoThanksAction(onDone, analyticsLogger, this)
                )
                dialog.positiveButton(
                    R.string.rate_popup_rate_button,
                    click = RateAction(this, context, onDone, analyticsLogger)
                )
                dialog.show()
            }
            else -> {
                // The activity is started by an intent, so the callback goes through a shared
                // singleton; a later call to show replaces it.
                RateTheAppActivity.SingletonDoneHandler.instance.onDone = onDone
                val intent = Intent(context, RateTheAppActivity::class.java)
                intent.putExtra("rating_feedback", feedback)
                if (feedbackUri != null) {
                    intent.putExtra("rating_feedbackuri", feedbackUri)
                }
                context.startActivity(intent)
            }
        }
    }
}
