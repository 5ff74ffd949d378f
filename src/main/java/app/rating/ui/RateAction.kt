/*
 * Click handler for the rating dialog's positive button: it dismisses the dialog, opens this app's
 * store listing, runs the optional callback and logs a rate choice.
 */
package app.rating.ui

import android.content.Context
import analytics.AnalyticsTracker
import analytics.ratechoice.RateChoiceEvent
import analytics.ratechoice.RateChoiceType
import com.afollestad.materialdialogs.MaterialDialog

internal class RateAction(
    private val controller: RatingController,
    private val context: Context,
    private val onRate: (() -> Unit)?,
    private val eventLogger: AnalyticsTracker?
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        controller.openStoreListing(context)
        onRate?.invoke()
        eventLogger?.logEvent(RateChoiceEvent(RateChoiceType.RATE))
        // Marks the rating as shown with true, the counterpart of NoThanksAction's false.
        controller.rulesManager.setRatingShown(true)
    }
}
