/*
 * Side-menu entry whose label and analytics tag depend on the feedback type. With NONE it is a
 * rate entry that opens the store. Any other type makes it a feedback entry that
 * RateTheAppActivity handles.
 */
package app.rating.ui

import android.content.Context
import android.os.Bundle
import analytics.SideMenuItem
import app.config.FeedbackType
import app.config.RatingConfiguration
import rating.rules.RatingRules
import app.ui.components.menu.ActionMenuFeature
import com.orange.myorange.ocd.R
import com.orange.omnis.feature.rating.ui.RateTheAppActivity
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

internal open class RatingMenuItem(private val ratingConfiguration: RatingConfiguration) : ActionMenuFeature(
    nameRes = if (ratingConfiguration.feedback == FeedbackType.NONE) R.string.sidemenu_main_rate else R.string.sidemenu_main_feedback,
    iconRes = R.drawable.ic_rating,
    featureTag = if (ratingConfiguration.feedback == FeedbackType.NONE) SideMenuItem.RATE_THE_APP.name else SideMenuItem.GIVE_FEEDBACK.name
) {

    override fun execute(context: Context, arguments: Bundle) {
        // Looks up its dependencies at click time and tolerates their absence: without a
        // controller nothing opens, and without rules nothing is recorded.
        val kodein = (context.applicationContext as KodeinAware).kodein

        val navigationController: RatingController? = kodein.direct.instanceOrNull()
        val rulesManager: RatingRules? = kodein.direct.instanceOrNull()
        when (ratingConfiguration.feedback) {
            FeedbackType.NONE -> {
                navigationController?.openStoreListing(context)
                // Counts a store visit from the menu as a shown rating, as RateAction does.
                rulesManager?.setRatingShown(true)
            }
            else -> {
                RateTheAppActivity.handleFeedback(ratingConfiguration.feedback, ratingConfiguration.feedbackUri, context)
            }
        }
    }
}
