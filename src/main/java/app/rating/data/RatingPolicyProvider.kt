/*
 * Chooses the RatingRules implementation from DashboardSettings. It returns a RatingPolicy built
 * from the configured threshold and delays when ratingConfiguration exists and isRatingEnabled is
 * true, and NoRatingPolicy otherwise. The settings are read through a lazy delegate and resolved
 * on first use within this call.
 */
package app.rating.data

import app.config.DashboardSettings
import rating.rules.RatingRules
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object RatingPolicyProvider : (NoArgSimpleBindingKodein<Any?>) -> RatingRules {

    override fun invoke(p: NoArgSimpleBindingKodein<Any?>): RatingRules {
        val omnisConfiguration: DashboardSettings by p.kodein.instance()
        return omnisConfiguration.ratingConfiguration?.let {
            if (it.isRatingEnabled) {
                // RatingPreferences is resolved only on the enabled path, so a disabled rating
                // never touches SharedPreferences.
                val preferences = p.instance<RatingPreferences>()
                RatingPolicy(
                    preferences = preferences,
                    minTransactions = it.minConsecutiveSuccessNumberBeforeShowRating,
                    refusalDelayMinutes = it.delayToReshowRatingAfterRefusalInMinutes,
                    acceptanceDelayMinutes = it.delayToReshowRatingAfterAcceptanceInMinutes
                )
            } else {
                NoRatingPolicy()
            }
        }
            ?: NoRatingPolicy()
    }
}
