/*
 * Click handler for the rating dialog's negative button: it dismisses the dialog, runs the
 * optional callback, then logs a no-thanks choice if a tracker is present.
 */
package app.rating.ui

import analytics.AnalyticsTracker
import analytics.ratechoice.RateChoiceEvent
import analytics.ratechoice.RateChoiceType
import com.afollestad.materialdialogs.MaterialDialog

internal class NoThanksAction(
    private val onNoThanks: (() -> Unit)?,
    private val eventLogger: AnalyticsTracker?,
    private val controller: RatingController
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        onNoThanks?.invoke()
        eventLogger?.logEvent(RateChoiceEvent(RateChoiceType.NOTHANKS))
        // Records false, the opposite of what RateAction records.
        controller.rulesManager.setRatingShown(false)
    }
}
