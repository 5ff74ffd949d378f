/*
 * Binds RatingPreferences and RatingRules as Kodein singletons. RatingPolicyProvider resolves
 * RatingPreferences and DashboardSettings from the same container, so SharedPreferences and
 * DashboardSettings must also be bound there.
 */
package app.rating.data

import rating.rules.RatingRules
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object RatingDataModuleDefinition : (Kodein.Builder) -> Unit {
    override fun invoke(m: Kodein.Builder) {
        with(m) {
            bind<RatingPreferences>() with singleton(
                creator = PreferencesProvider
            )
            bind<RatingRules>() with singleton (
                creator = RatingPolicyProvider
            )
        }
    }
}
