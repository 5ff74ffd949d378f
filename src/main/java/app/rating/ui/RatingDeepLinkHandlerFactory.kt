/*
 * Kodein singleton creator that builds the RatingDeepLinkHandler from the injected Context;
 * RatingUiModuleInit binds it.
 */
package app.rating.ui

import android.content.Context
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object RatingDeepLinkHandlerFactory : (NoArgSimpleBindingKodein<Any?>) -> RatingDeepLinkHandler {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): RatingDeepLinkHandler {
        val context: Context = binding.instance()
        return RatingDeepLinkHandler(context)
    }
}
