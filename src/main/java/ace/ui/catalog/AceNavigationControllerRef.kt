/*
 * Type key under which AceUiModuleBindings binds the AceNavigationController singleton.
 */
package ace.ui.catalog

import app.catalog.observe.AceNavigationController
import org.kodein.di.TypeReference

internal class AceNavigationControllerRef : TypeReference<AceNavigationController>()
