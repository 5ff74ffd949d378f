package ace.ui.catalog

import ace.ui.catalog.detail.AceNavigationController
import org.kodein.di.TypeReference

/**
 * Created type for the AceNavigationController singleton binding.
 */
internal class AceEditorRef2 : TypeReference<AceNavigationController>()
