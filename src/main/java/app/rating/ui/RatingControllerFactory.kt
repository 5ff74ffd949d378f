/*
 * Kodein singleton creator that builds the RatingController from the injected rules and browser
 * launcher plus the dashboard rating settings.
 */
package app.rating.ui

import app.config.DashboardSettings
import app.config.FeedbackType
import rating.rules.RatingRules
import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object RatingControllerFactory : (NoArgSimpleBindingKodein<Any?>) -> RatingController {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): RatingController {
        val omnisConfiguration: DashboardSettings by binding.kodein.instance()

        val rulesManager: RatingRules = binding.instance()
        val navigationController: BrowserLauncher = binding.instance()

        // A missing rating configuration falls back to NONE, which selects the in-app dialog over
        // the feedback activity; feedbackUri is then null.
        val feedback = omnisConfiguration.ratingConfiguration?.feedback ?: FeedbackType.NONE
        val feedbackUri = omnisConfiguration.ratingConfiguration?.feedbackUri
        return RatingController(rulesManager, navigationController, feedback, feedbackUri)
    }
}
