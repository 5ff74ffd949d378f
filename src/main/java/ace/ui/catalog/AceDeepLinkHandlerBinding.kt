/*
 * Builds the AceDeepLinkHandler singleton by fetching the Android Context from the same Kodein
 * container, keyed by ContextRef with no tag.
 */
package ace.ui.catalog

import app.catalog.select.AceDeepLinkHandler
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AceDeepLinkHandlerBinding : (NoArgSimpleBindingKodein<Any?>) -> AceDeepLinkHandler {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): AceDeepLinkHandler {
        val context = kodein.dkodein.Instance(TT(ContextRef()), null)
        return AceDeepLinkHandler(context)
    }
}
