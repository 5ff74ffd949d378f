/*
 * Singleton creator that builds the OptionDeepLinkHandler from the Android Context bound in the
 * container; the explicit type argument pins the lookup to Context.
 */
package app.ui.consumption.observers

import android.content.Context
import care.consumption.deeplink.OptionDeepLinkHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object OptionDeepLinkHandlerFactory : (NoArgSimpleBindingKodein<Any?>) -> OptionDeepLinkHandler {

    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): OptionDeepLinkHandler =
        OptionDeepLinkHandler(binding.instance<Context>())
}
