/*
 * Type key AceFragment uses to fetch the AceNavigationController from Kodein.
 */
package ace.ui.catalog

import app.catalog.observe.AceNavigationController
import org.kodein.di.TypeReference

internal class AceNavigationControllerLookupRef : TypeReference<AceNavigationController>()
