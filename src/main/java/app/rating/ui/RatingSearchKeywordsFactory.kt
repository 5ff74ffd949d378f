/*
 * Kodein singleton creator that builds RatingSearchKeywords from the injected Context;
 * RatingUiModuleInit binds it, so one instance is shared.
 */
package app.rating.ui

import android.content.Context
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object RatingSearchKeywordsFactory : (NoArgSimpleBindingKodein<Any?>) -> RatingSearchKeywords {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): RatingSearchKeywords {
        val context: Context = binding.instance()
        return RatingSearchKeywords(context)
    }
}
