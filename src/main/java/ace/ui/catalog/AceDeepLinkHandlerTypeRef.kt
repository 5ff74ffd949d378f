/*
 * Type key naming the instance type the deep-link handler singleton creates.
 */
package ace.ui.catalog

import app.catalog.select.AceDeepLinkHandler
import org.kodein.di.TypeReference

internal class AceDeepLinkHandlerTypeRef : TypeReference<AceDeepLinkHandler>()
