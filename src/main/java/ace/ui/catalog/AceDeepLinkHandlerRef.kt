/*
 * Type key under which AceUiModuleBindings binds the AceDeepLinkHandler singleton.
 */
package ace.ui.catalog

import app.catalog.select.AceDeepLinkHandler
import org.kodein.di.TypeReference

internal class AceDeepLinkHandlerRef : TypeReference<AceDeepLinkHandler>()
