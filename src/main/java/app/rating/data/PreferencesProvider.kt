/*
 * Kodein singleton creator that wraps the container's SharedPreferences instance in a
 * RatingPreferences store for the rating rules.
 */
package app.rating.data

import android.content.SharedPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object PreferencesProvider : (NoArgSimpleBindingKodein<Any?>) -> RatingPreferences {
    override fun invoke(p: NoArgSimpleBindingKodein<Any?>): RatingPreferences {
        val preferences = p.instance<SharedPreferences>()
        return RatingPreferences(preferences)
    }
}
