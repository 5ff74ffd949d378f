package ace.ui.catalog

import ace.ui.catalog.detail.AceNavigationController
import org.kodein.di.TypeReference

/**
 * Bound type key for the AceNavigationController singleton in aceUiModule.
 */
internal class AceEditorRef : TypeReference<AceNavigationController>()
