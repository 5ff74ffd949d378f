/*
 * Kodein binding that builds a new ChatDeepLinkHandler on each invocation, using the Context
 * resolved from the container.
 */
package app.ui.consumption.observers

import android.content.Context
import care.consumption.deeplink.ChatDeepLinkHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal class ChatDeepLinkHandlerFactory : (NoArgSimpleBindingKodein<Any?>) -> Any {

    override operator fun invoke(k: NoArgSimpleBindingKodein<Any?>) = ChatDeepLinkHandler(k.instance<Context>())
}
