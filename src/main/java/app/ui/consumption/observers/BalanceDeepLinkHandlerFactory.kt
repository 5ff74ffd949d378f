/*
 * Kodein binding that builds a new BalanceDeepLinkHandler on each invocation, using the Context
 * resolved from the container.
 */
package app.ui.consumption.observers

import android.content.Context
import care.consumption.deeplink.BalanceDeepLinkHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal class BalanceDeepLinkHandlerFactory : (NoArgSimpleBindingKodein<Any?>) -> Any {

    override operator fun invoke(k: NoArgSimpleBindingKodein<Any?>) = BalanceDeepLinkHandler(k.instance<Context>())
}
