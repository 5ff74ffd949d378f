/*
 * Kodein singleton creator that wraps the injected SharedPreferences in a RatingPreferences;
 * RatingUiModuleInit binds it, so one instance is shared.
 */
package app.rating.ui

import android.content.SharedPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object RatingPreferencesFactory : (NoArgSimpleBindingKodein<Any?>) -> RatingPreferences {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): RatingPreferences {
        val preferences: SharedPreferences = binding.instance()
        return RatingPreferences(preferences)
    }
}
