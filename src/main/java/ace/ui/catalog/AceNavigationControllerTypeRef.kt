/*
 * Type key naming the instance type the navigation controller singleton creates.
 */
package ace.ui.catalog

import app.catalog.observe.AceNavigationController
import org.kodein.di.TypeReference

internal class AceNavigationControllerTypeRef : TypeReference<AceNavigationController>()
